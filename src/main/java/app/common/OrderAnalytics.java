package app.common;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sydevan.me.App;
import com.torlevex.qr.model.DeepLinkPickupData;

/**
 * Analytics of the ordering customer: who signed in, and how.
 */
public final class OrderAnalytics {

    private OrderAnalytics() {
    }

    /** Sets the analytics user id and logs the sign-in with its method ("Login"). */
    public static void logLoginEvent(String userId, String method) {
        if (App.firebaseAnalytics == null) {
            return;
        }
        App.firebaseAnalytics.setUserId(userId);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, method);
        App.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    /** Logs a pickup link opened from outside the app, with its store and country. */
    public static void trackPickupDeepLink(DeepLinkPickupData data, String title) {
        if (App.firebaseAnalytics == null || data == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("storeId", data.getStoreId());
        bundle.putString("countryId", data.getCountryId());
        bundle.putString("title", title);
        App.firebaseAnalytics.logEvent("PickupDeepLink", bundle);
    }
}
