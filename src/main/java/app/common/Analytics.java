package app.common;

import android.os.Bundle;

import com.sydevan.me.App;

/**
 * The second analytics tracker (Analytics.INSTANCE): sign-in steps logged under the flow they
 * belong to.
 */
public final class Analytics {

    public static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public void trackLogin(String screen, String category, String action, String country, String userType,
                           String status, String flow, String detail) {
        if (App.firebaseAnalytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("screen", screen);
        bundle.putString("category", category);
        bundle.putString("action", action);
        bundle.putString("country", country);
        bundle.putString("userType", userType);
        bundle.putString("status", status);
        bundle.putString("detail", detail);
        App.firebaseAnalytics.logEvent(flow, bundle);
    }
}
