package com.sydevan.me.ui.home.menu.checkout;

import com.google.firebase.firestore.FirebaseFirestore;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.home.menu.cart.CartDriver;
import com.sydevan.me.ui.home.menu.cart.CartFragment;

import java.io.IOException;
import java.net.URI;

import app.common.MenuViewModel;
import standin.StandInServer;

/**
 * Reaches the checkout as a user does: signs in from the splash, picks the store on one of the
 * home's order-type tabs, fills the cart (the cart driver's ways) and opens the checkout with the
 * cart's checkout step (the home's floating cart, then the cart's checkout button). The Firestore
 * stand-in reads the back-end stand-in's orders.
 */
final class CheckoutDriver implements AutoCloseable {

    final CartDriver cart;
    final StandInServer server;
    HardeesHomeActivity home;
    MenuViewModel menu;

    CheckoutDriver() throws IOException {
        cart = new CartDriver();
        server = cart.server;
        URI base = URI.create(server.baseUrl());
        FirebaseFirestore.getInstance().useEmulator(base.getHost(), base.getPort());
    }

    /** Sara's home, ordering for pickup at the store (its name). */
    HardeesHomeActivity home(String store) {
        return home("Pickup", store);
    }

    /** Sara's home, ordering at the store (its name) picked on the order-type tab (Pickup, Dine-in). */
    HardeesHomeActivity home(String tab, String store) {
        home = cart.at(HomeDriver.signedInHome(cart.signIn), tab, store);
        menu = cart.menu;
        return home;
    }

    /** The checkout of a cart of the products ({category, product} pairs, one of each) at Salmiya, picked on the tab. */
    CheckOutFragment open(String tab, int[]... products) {
        home(tab, "Salmiya");
        cart.add(products);
        return checkout(cart.openCart());
    }

    /** The cart's checkout step. */
    CheckOutFragment checkout(CartFragment cartScreen) {
        CartDriver.row(cartScreen, "Proceed to checkout").findViewById(R.id.btn_proceed).performClick();
        Waits.settle(300);
        return (CheckOutFragment) home.getSupportFragmentManager().findFragmentByTag(CheckOutFragment.class.getSimpleName());
    }

    @Override
    public void close() {
        cart.close();
    }
}
