package com.sydevan.me.ui.home.menu.checkout;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.ui.home.menu.cart.CartDriver;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;

import java.io.IOException;
import java.net.URI;

import app.common.HomeViewModel2;
import app.common.MenuViewModel;
import app.common.ServiceLocator;
import standin.StandInServer;

/**
 * Reaches the checkout as a user does: signs in from the splash, picks the store on the home's
 * Pickup tab, fills the cart (the cart driver's ways) and opens the checkout with the cart's
 * checkout step (the home's floating cart, then the cart's checkout button). The Firestore stand-in
 * reads the back-end stand-in's orders.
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
        home = cart.home(store);
        menu = cart.menu;
        return home;
    }

    /**
     * The checkout of a cart of the products ({category, product} pairs, one of each) at Salmiya for
     * the delivery type (1 pickup, 4 dine-in at the store, its JSON: the home has no dine-in tab yet,
     * so that order type is kept as the home keeps it).
     */
    CheckOutFragment open(int deliveryType, String store, int[]... products) {
        home("Salmiya");
        if (deliveryType != 1) {
            new HomeViewModel2(ServiceLocator.getInstance()).savePickupAddress(new Gson().fromJson(store, Store.class));
            SavedAddress saved = PrefManager.getInstance().getSavedAddress();
            saved.setDeliveryType(deliveryType);
            PrefManager.getInstance().saveSavedAddressIfPresent(saved);
        }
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
