package com.sydevan.me.ui.home.menu.cart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.home.location.AddressScreensDriver;
import com.sydevan.me.ui.home.menu.MenuFragment;
import com.sydevan.me.ui.home.menu.MenuRepo;
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment;
import com.sydevan.me.ui.home.menu.menudetail.CustomizeItemsFragmentMenu;
import com.sydevan.me.ui.onboarding.SignInDriver;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Event;

import java.io.IOException;
import java.time.LocalTime;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.common.MenuViewModel;
import app.common.ServiceLocator;
import app.common.ViewModelFactory;
import standin.AddressApi;
import standin.StandInServer;

/**
 * Reaches the cart as a user does: Sara signs in from the splash, picks the store on the home's
 * Pickup (or another order-type) tab (at noon on the stores' clock, when all but Kuwait City are
 * open) and the home loads its menu; the cart is filled through the menu and product screens, or through the menu's view
 * model as the menu does; the home's floating cart opens the cart.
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

    /** Sara's home, ordering for pickup at the store (its name), its menu loaded. */
    public HardeesHomeActivity home(String store) {
        return at(HomeDriver.signedInHome(signIn), "Pickup", store);
    }

    /**
     * The home, ordering at the store (its name) tapped in the list of its order-type tab (Pickup,
     * Dine-in...), back on the home with the store's menu loaded.
     */
    public HardeesHomeActivity at(HardeesHomeActivity home, String tab, String store) {
        this.home = home;
        AddressApi.of(server).setTime(LocalTime.NOON);
        AddressScreensDriver.pickStore(home, AddressScreensDriver.openTab(home, tab), store);
        Waits.until(() -> PrefManager.getInstance().getPriceConfig() != null, 5000);
        menu = new ViewModelProvider(home, new ViewModelFactory(new MenuRepo(ServiceLocator.getInstance()))).get(MenuViewModel.class);
        return home;
    }

    /** Drives the home as it is, its order type and place kept. */
    public HardeesHomeActivity on(HardeesHomeActivity home) {
        this.home = home;
        menu = new ViewModelProvider(home, new ViewModelFactory(new MenuRepo(ServiceLocator.getInstance()))).get(MenuViewModel.class);
        return home;
    }

    /** The menu the view (a link of the home) opens. */
    public MenuFragment openMenu(View link) {
        link.performClick();
        Waits.until(() -> home.getSupportFragmentManager().findFragmentByTag(MenuFragment.class.getSimpleName()) != null, 5000);
        Waits.settle(500);
        return (MenuFragment) home.getSupportFragmentManager().findFragmentByTag(MenuFragment.class.getSimpleName());
    }

    /** The menu of the home's "Hungry?" link (the burgers). */
    public MenuFragment openMenu() {
        return openMenu(HomeDriver.row(home, "Hungry?").findViewById(R.id.btn_widget_cta));
    }

    /** Taps the chip (a category or tag) of the menu's row. */
    public static void tap(MenuFragment menu, int row, String chip) {
        ViewGroup chips = menu.requireView().findViewById(row);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (((TextView) chips.getChildAt(i)).getText().toString().equals(chip)) {
                chips.getChildAt(i).performClick();
                Waits.settle(300);
                return;
            }
        }
        throw new AssertionError("no chip " + chip);
    }

    /** The names and prices the menu shows. */
    public static List<String> products(MenuFragment menu) {
        return HomeDriver.texts(menu.requireView().findViewById(R.id.rv_menu_products));
    }

    /** The product's screen, from its row on the menu. */
    public CustomizeItemsFragmentMenu openProduct(MenuFragment menu, String product) {
        RecyclerView rows = menu.requireView().findViewById(R.id.rv_menu_products);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (HomeDriver.texts(rows.getChildAt(i)).contains(product)) {
                rows.getChildAt(i).performClick();
            }
        }
        return productScreen();
    }

    /** The product screen a tap opened, once it shows. */
    public CustomizeItemsFragmentMenu productScreen() {
        Waits.until(() -> home.getSupportFragmentManager().findFragmentByTag(CustomizeItemsFragmentMenu.class.getSimpleName()) != null, 5000);
        Waits.settle(300);
        return (CustomizeItemsFragmentMenu) home.getSupportFragmentManager().findFragmentByTag(CustomizeItemsFragmentMenu.class.getSimpleName());
    }

    /** Ticks the choice (its label, with its price) on the product screen. */
    public static void choose(CustomizeItemsFragmentMenu screen, String choice) {
        choice(screen, choice).performClick();
        Waits.settle(100);
    }

    /** The choice (its label, with its price) the product screen shows. */
    public static CheckedTextView choice(CustomizeItemsFragmentMenu screen, String choice) {
        ViewGroup list = screen.requireView().findViewById(R.id.rv_menu_detail);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup choices = list.getChildAt(i).findViewById(R.id.ll_step_choices);
            for (int c = 0; c < choices.getChildCount(); c++) {
                if (((CheckedTextView) choices.getChildAt(c)).getText().toString().equals(choice)) {
                    return (CheckedTextView) choices.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no choice " + choice);
    }

    /** Adds the product from its row on the menu, with the choices ticked on its screen; back on the menu. */
    public void add(MenuFragment menu, String product, String... choices) {
        CustomizeItemsFragmentMenu screen = openProduct(menu, product);
        for (String choice : choices) {
            choose(screen, choice);
        }
        addToCart(screen);
    }

    /** The product screen's add to cart: the cart holds one more, and the screen it was opened from shows again. */
    public void addToCart(CustomizeItemsFragmentMenu screen) {
        int before = items();
        screen.tvAddToCart.performClick();
        Waits.until(() -> items() > before && !screen.isAdded(), 5000);
        Waits.settle(100);
    }

    private int items() {
        int count = 0;
        for (CartTable line : menu.getCartTables() == null ? List.<CartTable>of() : menu.getCartTables()) {
            count += line.getQuantity();
        }
        return count;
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

    /** Back, as the device's back button: the screen on top closes. */
    public void back() {
        home.getOnBackPressedDispatcher().onBackPressed();
        Waits.settle(300);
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

    /** The coupon typed and applied on the deals and offers of the cart's coupon row; back on the cart. */
    public void applyCoupon(CartFragment cart, String code) {
        row(cart, "Apply a coupon").performClick();
        Waits.settle(500);
        View deals = home.getSupportFragmentManager().findFragmentByTag(DealsAndOffersFragment.class.getSimpleName()).requireView();
        ((TextView) deals.findViewById(R.id.et_coupon_code)).setText(code);
        deals.findViewById(R.id.tv_apply).performClick();
        Waits.until(cart::isResumed, 5000);
        Waits.settle(300);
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

    /** The cart's coupon row that opens the deals and offers (the coupon kept shows also in the row above the lines), laid out. */
    public static TextView couponRow(CartFragment cart) {
        RecyclerView list = cart.requireView().findViewById(R.id.rv_cart);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Waits.settle(20);
        return list.findViewById(R.id.tv_apply_coupon);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Override
    public void close() {
        signIn.close();
    }
}
