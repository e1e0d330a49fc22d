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
 * widget over the user's orders once the home has loaded them from the stand-in back end; opens
 * the sheets from its rows as the user does.
 */
public final class RiderWidgetDriver implements AutoCloseable {

    public static final String SARA = "51234567";

    public final SignInDriver signIn;
    public final RiderApi rider;
    public HardeesHomeActivity home;

    public RiderWidgetDriver() throws IOException {
        signIn = new SignInDriver();
        rider = RiderApi.of(signIn.server);
    }

    /** The home the user of the number (a Kuwaiti one) signed in from the splash finishes into, its widgets in. */
    public HardeesHomeActivity home(String phone) {
        OnBoardingActivity activity = signIn.signInScreen();
        signIn.signIn(activity, phone);
        return HomeDriver.home(signIn, activity);
    }

    /**
     * The home's order widget over Sara's orders (placed with the back end before she signs in, so
     * that the home's own load has them), once its rows have their tracking; the home is {@link #home}.
     */
    public RecyclerView showOrders(Order... orders) {
        LoginApi.of(signIn.server).addUser("+965", SARA, "KWT", "Sara", "sara@mail.example");
        for (Order order : orders) {
            order.user = "+965" + SARA;
            rider.addOrder(order);
        }
        home = home(SARA);
        return widget(home);
    }

    /** The order widget of the home, once the home has the user's orders and their tracking. */
    public static RecyclerView widget(HardeesHomeActivity home) {
        Waits.until(() -> HomeDriver.fragment(home).pendingOrder != null, 5000);
        Waits.settle(500);
        return HomeDriver.row(home, "Your orders").findViewById(R.id.rv_widget_items);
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
