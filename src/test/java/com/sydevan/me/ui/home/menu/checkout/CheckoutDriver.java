package com.sydevan.me.ui.home.menu.checkout;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.ui.home.menu.MenuRepo;
import com.sydevan.me.ui.home.menu.cart.CartDriver;
import com.sydevan.me.ui.onboarding.SignInDriver;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.atomic.AtomicReference;

import app.common.HomeViewModel;
import app.common.HomeViewModel2;
import app.common.MenuViewModel;
import app.common.ServiceLocator;
import app.common.ViewModelFactory;
import standin.LoginApi;
import standin.StandInServer;

/**
 * Reaches the checkout as a user does: signs in from the splash, picks the store (as home saves a
 * picked pickup store and loads its menu), fills the cart through the menu's view model as the menu
 * does, and opens the checkout with the cart's checkout step (the home's floating cart, then the
 * cart's checkout button). The Firestore stand-in reads the back-end stand-in's orders.
 */
final class CheckoutDriver implements AutoCloseable {

    final SignInDriver signIn;
    final StandInServer server;
    HardeesHomeActivity home;
    MenuViewModel menu;

    CheckoutDriver() throws IOException {
        signIn = new SignInDriver();
        server = signIn.server;
        URI base = URI.create(server.baseUrl());
        FirebaseFirestore.getInstance().useEmulator(base.getHost(), base.getPort());
    }

    /**
     * The checkout of a cart of the products ({category, product} pairs, one of each) at the store
     * (its JSON) for the delivery type of the saved address (1 pickup, 4 dine-in).
     */
    CheckOutFragment open(int deliveryType, String store, int[]... products) {
        LoginApi.of(server).addUser("+965", "51234567", "KWT", "Sara", "sara@mail.example");
        signIn.signIn(signIn.signInScreen(), "51234567");
        home = Robolectric.buildActivity(HardeesHomeActivity.class).setup().get();
        HomeViewModel2 homeData = new HomeViewModel2(ServiceLocator.getInstance());
        homeData.savePickupAddress(new Gson().fromJson(store, Store.class));
        SavedAddress saved = PrefManager.getInstance().getSavedAddress();
        saved.setDeliveryType(deliveryType);
        PrefManager.getInstance().saveSavedAddressIfPresent(saved);
        homeData.refreshMenuConfig();
        new ViewModelProvider(home, new ViewModelFactory(homeData)).get(HomeViewModel.class).refreshMenu();
        Waits.until(() -> PrefManager.getInstance().getMenuConfig() != null && PrefManager.getInstance().getPriceConfig() != null, 5000);
        menu = new ViewModelProvider(home, new ViewModelFactory(new MenuRepo(ServiceLocator.getInstance()))).get(MenuViewModel.class);
        for (int[] product : products) {
            AtomicReference<Event<ProductDbDto>> loaded = new AtomicReference<>();
            menu.loadProductEvent(product[0], product[1]).observeForever(loaded::set);
            Waits.until(() -> loaded.get() != null, 5000);
            int lines = menu.getCartTables() == null ? 0 : menu.getCartTables().size();
            menu.addProductToCart(loaded.get().peekContent());
            Waits.until(() -> menu.getCartTables() != null && menu.getCartTables().size() > lines, 5000);
        }
        return checkout(home);
    }

    /** The checkout of the home's cart: the home's floating cart, then the cart's checkout step. */
    static CheckOutFragment checkout(HardeesHomeActivity home) {
        CartDriver.row(CartDriver.openCart(home), "Proceed to checkout").findViewById(R.id.btn_proceed).performClick();
        Waits.settle(300);
        return (CheckOutFragment) home.getSupportFragmentManager().findFragmentByTag(CheckOutFragment.class.getSimpleName());
    }

    @Override
    public void close() {
        signIn.close();
    }
}
