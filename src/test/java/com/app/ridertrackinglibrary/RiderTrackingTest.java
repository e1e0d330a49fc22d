/*
 * Drives the home screen's rider-tracking order widget through RiderWidgetDriver, which signs a
 * user in and serves that user's orders from a local back end. The tests check status rows, the
 * kitchen countdown, the arrival estimate, the rating and not-delivered sheets, the widget's
 * analytics event and that each user sees only their own orders. LoggedAnalytics is registered in
 * @Config as a Robolectric shadow over the instrumented analytics package and records every logged
 * event name and bundle. Each test opens the driver in try-with-resources, so it is closed even
 * when an assertion fails.
 */
package com.app.ridertrackinglibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.location.AddressScreensDriver;
import com.sydevan.me.ui.home.profile.orders.orderdetails.HardeesOrderDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.LoginApi;
import standin.Order;

/**
 * The home's order widget and its sheets, for a user signed in from the splash, against the
 * stand-in back end (through RiderWidgetDriver until the home screen hosts the widget).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoggedAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class RiderTrackingTest {

    /**
     * One minute in milliseconds, used to set order times in the past.
     */
    private static final long MIN = 60_000L;

    /** Status, countdown of a pickup in the kitchen, and a delivery's late arrival estimate. */
    @Test
    public void ordersInProgressShowTheirStatusCountdownAndLateArrival() throws Exception {
        try (RiderWidgetDriver driver = new RiderWidgetDriver()) {
            // A pickup placed 3 minutes ago with 10 minutes of kitchen time has about 7 minutes
            // left; the second row is a delivery on its way.
            RecyclerView widget = driver.showOrders(
                    new Order("P1", "PICKUP", "BEING_PREPARED", 7, "Salmiya", System.currentTimeMillis() - 3 * MIN, 10),
                    onTheWay("D1"));

            View pickup = widget.getChildAt(0);
            View delivery = widget.getChildAt(1);
            assertEquals("BEING PREPARED", text(pickup, R.id.tv_order_status));
            // Since 10 − 3 = 7 minutes less the time spent drawing, the mm:ss countdown may start
            // with 06 or 07.
            assertTrue(text(pickup, R.id.tv_prep_timer), text(pickup, R.id.tv_prep_timer).matches("0[67]:[0-5][0-9]"));
            assertEquals("ON THE WAY", text(delivery, R.id.tv_order_status));
            // The arrival text comes from the rider's eta of 20 minutes, and the label carries the
            // delayed tint.
            assertEquals("Arrives in 20 min", text(delivery, R.id.tv_arrival_time));
            assertEquals(color(driver.home, R.color.rider_delayed), tint(delivery, R.id.tv_arrival_time));
        }
    }

    /** The kitchen's countdown ends when its time runs out: the finished text, tinted late. */
    @Test
    public void aCountdownThatRunsOutShowsTheFinishedTextTintedLate() throws Exception {
        try (RiderWidgetDriver driver = new RiderWidgetDriver()) {
            // The order was created 10 minutes minus 1.5 seconds ago, so its 10-minute countdown
            // has 1.5 s left.
            long almostTen = System.currentTimeMillis() - 10 * MIN + 1500;
            View pickup = driver.showOrders(new Order("P2", "PICKUP", "BEING_PREPARED", 7, "Salmiya", almostTen, 10)).getChildAt(0);

            // Two seconds of real time pass the end; idling the main looper for a second then runs
            // the pending timer ticks so that the finished text gets drawn.
            Thread.sleep(2000);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("Almost ready", text(pickup, R.id.tv_prep_timer));
            assertEquals(color(driver.home, R.color.rider_delayed), tint(pickup, R.id.tv_prep_timer));
        }
    }

    /** A low rating needs a reason; with one, it reaches the back end for the order. */
    @Test
    public void aDeliveredOrdersRiderIsRatedFromTheRatingSheet() throws Exception {
        try (RiderWidgetDriver driver = new RiderWidgetDriver()) {
            View row = driver.showOrders(delivered("D2")).getChildAt(0);
            HomeActivity home = driver.home;

            // A rating of 2 opens the sheet that asks what went wrong.
            View sheet = RiderWidgetDriver.rate(home, row, 2);
            assertEquals("What went wrong?", text(sheet, R.id.tv_rating_heading));
            EditText feedback = sheet.findViewById(R.id.et_other_feedback);
            sheet.findViewById(R.id.btn_submit).performClick();
            // Submitting with no reason chosen puts an error on the feedback field instead of
            // sending a rating.
            assertEquals("Tell us what went wrong", String.valueOf(feedback.getError()));

            ((ChipGroup) sheet.findViewById(R.id.chip_group_feedback)).getChildAt(0).performClick();
            feedback.setText("Took the long way");
            sheet.findViewById(R.id.btn_submit).performClick();
            // With the first chip chosen and feedback typed, the rating is polled on the back end
            // for up to five seconds.
            Waits.until(() -> driver.rider.ratingOf("D2") != null, 5000);
            JsonObject rating = driver.rider.ratingOf("D2");
            assertEquals(2.0, rating.get("rating").getAsDouble(), 0);
            // The first chip stands for the reason "Late".
            assertEquals("[\"Late\"]", rating.get("reasons").toString());
            assertEquals("Took the long way", rating.get("otherReason").getAsString());
        }
    }

    /** The not-delivered sheet reports the order, with its rider, to the back end. */
    @Test
    public void anOrderIsReportedNotDeliveredFromItsSheet() throws Exception {
        try (RiderWidgetDriver driver = new RiderWidgetDriver()) {
            View row = driver.showOrders(delivered("D3")).getChildAt(0);
            HomeActivity home = driver.home;

            View sheet = RiderWidgetDriver.reportNotDelivered(home, row);
            assertEquals("Your order has not reached you?", text(sheet, R.id.status_text));
            sheet.findViewById(R.id.btn_contact).performClick();
            Waits.until(() -> driver.rider.reportOf("D3") != null, 5000);
            // The order came from onTheWay with a rider set, so the report says a rider was
            // available.
            assertTrue(driver.rider.reportOf("D3").get("riderAvailable").getAsBoolean());
            // The confirmation toast can appear after the request, so it gets a wait of its own.
            Waits.until(() -> ShadowToast.showedToast("We have told our support team; they will contact you about this order."), 3000);
        }
    }

    /** The widget's view event names the order, its store, the user and its state. */
    @Test
    public void theWidgetsViewEventCarriesTheOrdersFields() throws Exception {
        try (RiderWidgetDriver driver = new RiderWidgetDriver()) {
            // The recording lists are static and shared by all tests, so they are cleared first to
            // keep earlier events from matching.
            LoggedAnalytics.NAMES.clear();
            LoggedAnalytics.BUNDLES.clear();
            driver.showOrders(onTheWay("D4"));

            // After the widget's view event shows up, the latest recorded event is read as that
            // event.
            Waits.until(() -> LoggedAnalytics.BUNDLES.stream().anyMatch(b -> "HomeTrackOrderWidget".equals(b.getString("EventCategory"))), 5000);
            int at = LoggedAnalytics.NAMES.size() - 1;
            Bundle event = LoggedAnalytics.BUNDLES.get(at);
            assertEquals("RiderTracking", LoggedAnalytics.NAMES.get(at));
            assertEquals("View", event.getString("EventAction"));
            assertEquals("D4", event.getString("OrderId"));
            assertEquals(7, event.getInt("store_id"));
            assertEquals("Salmiya", event.getString("store_name"));
            assertEquals("DELIVERY", event.getString("order_type"));
            assertEquals(PrefManager.getInstance().getUserId(), event.getString("user_id"));
            assertEquals("Registered", event.getString("user_type"));
            // a picked-up order's state reads as a delivered one's: OnTime, BeforeTime or Delayed
            assertEquals("Delayed", event.getString("order_state"));
            // The delivery time comes from the order's eta of 20.
            assertEquals("20 mins", event.getString("delivery_time"));
        }
    }

    /** Two users with orders: each sees only their own, on the home's order widget and in Orders (the latest one's details). */
    @Test
    public void eachUserSeesOnlyTheirOwnOrders() throws Exception {
        try (RiderWidgetDriver driver = new RiderWidgetDriver()) {
            // A second user and a pickup order of that user's are added on the back end; the
            // signed-in user's widget must still show only their own delivery.
            LoginApi.of(driver.signIn.server).addUser("+965", "51112222", "KWT", "Omar", "omar@mail.example");
            Order omars = new Order("P5", "PICKUP", "BEING_PREPARED", 7, "Salmiya", System.currentTimeMillis() - MIN, 10);
            omars.user = "+96551112222";
            driver.rider.addOrder(omars);

            RecyclerView widget = driver.showOrders(onTheWay("D5"));
            assertEquals(1, widget.getChildCount());
            assertEquals("ON THE WAY", text(widget.getChildAt(0), R.id.tv_order_status));
            assertEquals("D5", latestOrder(driver.home));

            // Signs out through the side menu; the idle below lets the delayed clearing of the
            // signed-out user's data run before the next sign-in.
            HomeDriver.sideMenu(driver.home, com.kwt.hardeesburger.fastfood.R.id.tv_side_logout);
            // the signed-out user's data goes half a second later
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Signs in as the second user by phone number and opens that user's home screen.
            HardeesHomeActivity home = driver.home("51112222");
            widget = RiderWidgetDriver.widget(home);
            assertEquals(1, widget.getChildCount());
            assertEquals("BEING PREPARED", text(widget.getChildAt(0), R.id.tv_order_status));
            assertEquals("P5", latestOrder(home));
        }
    }

    /** The order the side menu's Orders opens. */
    private static String latestOrder(HardeesHomeActivity home) {
        // Opens the details of the order listed under the side menu's Orders, waits for its info,
        // then goes back and settles so the home screen can be used again.
        HardeesOrderDetailsFragment details = AddressScreensDriver.openOrderDetails(home);
        Waits.until(() -> details.orderInfo != null, 5000);
        String id = details.orderInfo.getOrderId();
        details.onBackPress();
        Waits.settle(300);
        return id;
    }

    /** A delivery 30 minutes old, 15 of them for the kitchen, with its rider 20 minutes away. */
    private static Order onTheWay(String id) {
        // The order is 30 minutes old with 15 minutes of kitchen time, and its rider is 20 minutes
        // away.
        Order order = new Order(id, "DELIVERY", "ON_THE_WAY", 7, "Salmiya", System.currentTimeMillis() - 30 * MIN, 15);
        order.riderName = "Ali";
        order.riderPhone = "+96550000000";
        order.eta = 20;
        return order;
    }

    private static Order delivered(String id) {
        Order order = onTheWay(id);
        // Delivered 2 minutes ago; it keeps onTheWay's store, rider and eta.
        order.status = "DELIVERED";
        order.deliveredAt = System.currentTimeMillis() - 2 * MIN;
        return order;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int tint(View parent, int id) {
        // Reads the view's background tint, not its text colour, so colour checks compare tints.
        return parent.findViewById(id).getBackgroundTintList().getDefaultColor();
    }

    private static int color(HomeActivity home, int id) {
        // Resolves the colour resource through the activity's context so it can be compared with a
        // tint's default colour.
        return ContextCompat.getColor(home, id);
    }
}
