package app.common;

import com.torlevex.api.model.checkoutapi.OrderInfo;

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

    public static void trackOrder(OrderInfo order, String store) {
        AnalyticsEvents.logEvent("ProductOrder", "store", store);
    }

    public static void trackCartUpdate() {
        AnalyticsEvents.logEvent("CartUpdate");
    }
}
