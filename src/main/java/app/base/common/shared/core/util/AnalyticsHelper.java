package app.base.common.shared.core.util;

import android.os.Bundle;

import com.sydevan.me.App;

/**
 * Logs the screens' user actions to Firebase Analytics: the action is the event, with the
 * category, label, value and screen as its parameters (the keys the app's other events use).
 */
public final class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    public static void logEvent(String category, String label, String action) {
        logEvent(category, label, action, 0, null);
    }

    public static void logEvent(String category, String label, String action, int value, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", category);
        bundle.putString("EventLabel", label);
        bundle.putString("EventAction", action);
        bundle.putInt("EventValue", value);
        bundle.putString("screen_name", screenName);
        App.firebaseAnalytics.logEvent(action, bundle);
    }

    /** The user opened the tracking of an order from the given screen. */
    public static void logTrackOrder(String screenName, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", "TrackOrder");
        bundle.putString("EventLabel", screenName);
        bundle.putString("EventAction", "Click");
        bundle.putString("OrderId", orderId);
        App.firebaseAnalytics.logEvent("TrackOrder", bundle);
    }

    /** The member opened a loyalty voucher (the loyalty screens' FirebaseLoyaltyEvents). */
    public static void loyaltyVouchersClicked(String voucherCode, String voucherId) {
        logEvent("Loyalty", voucherId + ":" + voucherCode, "ClickedVoucher");
    }
}
