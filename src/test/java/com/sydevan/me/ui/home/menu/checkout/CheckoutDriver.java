package com.sydevan.me.ui.home.menu.checkout;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.home.menu.cart.CartDriver;
import com.sydevan.me.ui.home.menu.cart.CartFragment;

import java.io.IOException;
import java.net.URI;

import org.robolectric.shadows.ShadowDialog;

import app.common.MenuViewModel;
import app.common.SnapTimePickerAdapter;
import standin.StandInServer;

/**
 * Reaches the checkout as a user does: signs in from the splash, picks the store on one of the
 * home's order-type tabs, fills the cart (the cart driver's ways) and opens the checkout with the
 * cart's checkout step (the home's floating cart, then the cart's checkout button). The Firestore
 * stand-in reads the back-end stand-in's orders.
 */
public final class CheckoutDriver implements AutoCloseable {

    public final CartDriver cart;
    final StandInServer server;
    public HardeesHomeActivity home;
    MenuViewModel menu;

    public CheckoutDriver() throws IOException {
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

    /** A loyalty member's home (a Qatari number, signed in through the loyalty sign-on), ordering at the store picked on the tab. */
    public HardeesHomeActivity memberHome(String phone, String tab, String store) {
        home = cart.at(HomeDriver.memberHome(cart.signIn, phone), tab, store);
        menu = cart.menu;
        return home;
    }

    /** Ticks Later and picks the time on the time sheet's wheels: the day (0 the first offered), hour and minute; the sheet's view. */
    public static View later(CheckOutFragment checkout, int day, int hour, int minute) {
        checkout.rbFuture.performClick();
        Waits.until(() -> checkout.getChildFragmentManager().findFragmentByTag("time_slots") != null, 5000);
        Waits.settle(300);
        View sheet = ((DialogFragment) checkout.getChildFragmentManager().findFragmentByTag("time_slots")).requireView();
        Waits.until(() -> ((RadioGroup) sheet.findViewById(R.id.rg_days)).getChildCount() > day, 5000);
        ((RadioGroup) sheet.findViewById(R.id.rg_days)).getChildAt(day).performClick();
        RecyclerView hours = sheet.findViewById(R.id.rv_hours);
        RecyclerView minutes = sheet.findViewById(R.id.rv_minutes);
        hours.scrollToPosition(((SnapTimePickerAdapter) hours.getAdapter()).indexOfValue(hour));
        minutes.scrollToPosition(((SnapTimePickerAdapter) minutes.getAdapter()).indexOfValue(minute));
        Waits.settle(100);
        sheet.findViewById(R.id.tv_done).performClick();
        Waits.settle(300);
        return sheet;
    }

    /** Once the payment modes are in, taps Place order, answers the confirm dialog with Yes and waits for the placed order's status. */
    public static void placeOrder(CheckOutFragment checkout) {
        Waits.until(() -> ((RadioGroup) checkout.requireView().findViewById(R.id.rg_payment_modes)).getChildCount() > 0, 5000);
        checkout.requireView().findViewById(R.id.bt_place_order).performClick();
        Waits.settle(50);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until(() -> checkout.orderStatus != null, 5000);
    }

    /** The checkout of a cart of the products ({category, product} pairs, one of each) at Salmiya, picked on the tab. */
    CheckOutFragment open(String tab, int[]... products) {
        home(tab, "Salmiya");
        cart.add(products);
        return checkout(cart.openCart());
    }

    /** The cart's checkout step. */
    public CheckOutFragment checkout(CartFragment cartScreen) {
        CartDriver.row(cartScreen, "Proceed to checkout").findViewById(R.id.btn_proceed).performClick();
        Waits.settle(300);
        return (CheckOutFragment) home.getSupportFragmentManager().findFragmentByTag(CheckOutFragment.class.getSimpleName());
    }

    @Override
    public void close() {
        cart.close();
    }
}
