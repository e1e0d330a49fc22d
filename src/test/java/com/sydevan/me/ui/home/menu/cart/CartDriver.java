package com.sydevan.me.ui.home.menu.cart;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.home.menu.MenuRepo;
import com.sydevan.me.ui.onboarding.SignInDriver;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import app.common.HomeViewModel;
import app.common.HomeViewModel2;
import app.common.MenuViewModel;
import app.common.ServiceLocator;
import app.common.ViewModelFactory;
import standin.StandInServer;

/**
 * Reaches the cart as a user does: Sara signs in from the splash, the store is picked (as home saves
 * a picked pickup store and loads its menu), the cart is filled through the menu's view model as the
 * menu does, and the home's floating cart opens the cart.
 */
public final class CartDriver implements AutoCloseable {

    public final SignInDriver signIn;
    public final StandInServer server;
    public HardeesHomeActivity home;
    public MenuViewModel menu;

    public CartDriver() throws IOException {
        signIn = new SignInDriver();
        server = signIn.server;
    }

    /** Sara's home, ordering at the store (its JSON) for the delivery type (1 pickup, 4 dine-in), its menu loaded. */
    public HardeesHomeActivity home(int deliveryType, String store) {
        return at(HomeDriver.signedInHome(signIn), deliveryType, store);
    }

    /** The home, ordering at the store (its JSON) for the delivery type, its menu loaded. */
    public HardeesHomeActivity at(HardeesHomeActivity home, int deliveryType, String store) {
        this.home = home;
        HomeViewModel2 homeData = new HomeViewModel2(ServiceLocator.getInstance());
        homeData.savePickupAddress(new Gson().fromJson(store, Store.class));
        SavedAddress saved = PrefManager.getInstance().getSavedAddress();
        saved.setDeliveryType(deliveryType);
        PrefManager.getInstance().saveSavedAddressIfPresent(saved);
        homeData.refreshMenuConfig();
        new ViewModelProvider(home, new ViewModelFactory(homeData)).get(HomeViewModel.class).refreshMenu();
        Waits.until(() -> PrefManager.getInstance().getMenuConfig() != null && PrefManager.getInstance().getPriceConfig() != null, 5000);
        menu = new ViewModelProvider(home, new ViewModelFactory(new MenuRepo(ServiceLocator.getInstance()))).get(MenuViewModel.class);
        return home;
    }

    /** The product ({category, product}) as the menu loads it, priced. */
    public ProductDbDto product(int[] product) {
        AtomicReference<Event<ProductDbDto>> loaded = new AtomicReference<>();
        menu.loadProductEvent(product[0], product[1]).observeForever(loaded::set);
        Waits.until(() -> loaded.get() != null, 5000);
        return loaded.get().peekContent();
    }

    /** Adds one of each product ({category, product} pairs) to the cart. */
    public void add(int[]... products) {
        for (int[] product : products) {
            ProductDbDto loaded = product(product);
            int lines = menu.getCartTables() == null ? 0 : menu.getCartTables().size();
            menu.addProductToCart(loaded);
            Waits.until(() -> menu.getCartTables() != null && menu.getCartTables().size() > lines, 5000);
        }
    }

    public CartFragment openCart() {
        return openCart(home);
    }

    /** The cart, from the home's floating cart. */
    public static CartFragment openCart(HardeesHomeActivity home) {
        Waits.until(() -> home.findViewById(R.id.ll_price_floating).isShown(), 5000);
        home.findViewById(R.id.ll_price_floating).performClick();
        Waits.settle(300);
        return (CartFragment) home.getSupportFragmentManager().findFragmentByTag(CartFragment.class.getSimpleName());
    }

    /** The cart's row showing the text (a line by its product's name), laid out. */
    public static View row(CartFragment cart, String text) {
        RecyclerView list = cart.requireView().findViewById(R.id.rv_cart);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Waits.settle(20);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (HomeDriver.texts(list.getChildAt(c)).contains(text)) {
                    return list.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no row " + text);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Override
    public void close() {
        signIn.close();
    }
}
