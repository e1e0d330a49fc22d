package app.common;

import com.sydevan.me.App;

/** Product analytics: forgets what was collected about this user when the app state is cleared. */
public final class ProductAnalytics {

    private ProductAnalytics() {
    }

    public static void reset() {
        if (App.firebaseAnalytics != null) {
            App.firebaseAnalytics.resetAnalyticsData();
        }
    }
}
