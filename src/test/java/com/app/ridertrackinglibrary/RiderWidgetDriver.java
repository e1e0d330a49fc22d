package com.app.ridertrackinglibrary;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.Waits;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.SignInDriver;

import java.io.IOException;

import standin.LoginApi;
import standin.Order;
import standin.RiderApi;

/**
 * Reaches the home's order widget as a user does: a signed-in user's home, whose list shows the
 * widget over the user's orders once the home has them from the stand-in back end; opens the
 * sheets from its rows as the user does.
 */
public final class RiderWidgetDriver implements AutoCloseable {

    public final SignInDriver signIn;
    public final RiderApi rider;

    public RiderWidgetDriver() throws IOException {
        signIn = new SignInDriver();
        rider = RiderApi.of(signIn.server);
    }

    /** The home a user signed in from the splash finishes into. */
    public HomeActivity home() {
        LoginApi.of(signIn.server).addUser("+965", "51234567", "KWT", "Sara", "sara@mail.example");
        OnBoardingActivity activity = signIn.signInScreen();
        signIn.signIn(activity, "51234567");
        return signIn.open(activity, HardeesHomeActivity.class);
    }

    /**
     * The home's order widget over the orders (placed with the back end first, then the home
     * refreshed), once its rows have their tracking.
     */
    public RecyclerView showOrders(HomeActivity home, Order... orders) {
        for (Order order : orders) {
            rider.addOrder(order);
        }
        HomeDriver.fragment((HardeesHomeActivity) home).refreshHome();
        Waits.until(() -> HomeDriver.fragment((HardeesHomeActivity) home).pendingOrder != null, 5000);
        Waits.settle(500);
        RecyclerView widget = HomeDriver.row((HardeesHomeActivity) home, "Your orders").findViewById(R.id.rv_widget_items);
        return widget;
    }

    /** Gives the row's rider the stars (as a user does, one step at a time) and returns the sheet that opens. */
    public static View rate(HomeActivity home, View row, int stars) {
        RatingBar bar = row.findViewById(R.id.rb_rider);
        for (int i = 0; i < stars; i++) {
            bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        return sheet(home, "RatingBottomSheet");
    }

    /** Taps the row's not-delivered link and returns the sheet that opens. */
    public static View reportNotDelivered(HomeActivity home, View row) {
        row.findViewById(R.id.tv_not_delivered).performClick();
        return sheet(home, "OrderNotDeliveredBottomSheet");
    }

    private static View sheet(HomeActivity home, String tag) {
        Waits.until(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null, 3000);
        Waits.settle(200);
        return ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    @Override
    public void close() {
        signIn.close();
    }
}
