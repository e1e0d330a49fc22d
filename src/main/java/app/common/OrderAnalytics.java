/*
 * Static helpers that send analytics events, with no state of their own beyond the Firebase
 * instance held by App. The two sign-in and pickup-link methods build a Bundle and log straight to
 * App.firebaseAnalytics, returning without logging when it is null. Every other method hands
 * AnalyticsEvents.logEvent an event name followed by alternating field names and values. For the
 * standard events, the names come from FirebaseAnalytics.Event so they match Firebase's own.
 */
package app.common;

import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.checkoutapi.OrderInfo;

import java.util.List;

import app.shared.SelectedProduct;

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
        // Analytics may not be set up yet; the sign-in then simply goes unlogged instead of
        // throwing.
        if (App.firebaseAnalytics == null) {
            return;
        }
        // The user id is set before the event is logged, so this login event is already tied to
        // that user.
        App.firebaseAnalytics.setUserId(userId);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, method);
        App.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    /** Logs a pickup link opened from outside the app, with its store and country. */
    public static void trackPickupDeepLink(DeepLinkPickupData data, String title) {
        // A missing pickup link is dropped as well, since its store and country could not be read.
        if (App.firebaseAnalytics == null || data == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("storeId", data.getStoreId());
        bundle.putString("countryId", data.getCountryId());
        bundle.putString("title", title);
        App.firebaseAnalytics.logEvent("PickupDeepLink", bundle);
    }

    // ---- menu and cart (logged as AnalyticsEvents.logEvent does) ----

    private static Object id(ProductDbDto product) {
        // A null product is logged with a null id rather than failing.
        return product == null ? null : product.getId();
    }

    public static void trackAddOnAction(ProductDbDto product, String action) {
        AnalyticsEvents.logEvent("AddOnAction", "productId", id(product), "action", action);
    }

    public static void trackImpression(ProductDbDto product) {
        AnalyticsEvents.logEvent("Impression", "productId", id(product));
    }

    public static void trackCartValidated(List<CartTable> rows) {
        // Only the number of cart lines is logged, not their contents.
        AnalyticsEvents.logEvent("CartValidation", "lines", rows.size());
    }

    public static void trackOrderPlaced(OrderInfo order, String store, SavedAddress address) {
        // With no address, the delivery type goes out as null; the order itself adds no field.
        AnalyticsEvents.logEvent("PurchaseDone", "store", store, "deliveryType", address == null ? null : address.getDeliveryType());
    }

    public static void trackCategoryClick(int categoryId, String itemId) {
        AnalyticsEvents.logEvent("CategoryClick", "categoryId", categoryId, "item", itemId);
    }

    public static void trackEvent(String event) {
        AnalyticsEvents.logEvent(event);
    }

    public static void trackRemoveFromCart(ProductDbDto product, SelectedProduct selected, int productId, int categoryId, String store) {
        AnalyticsEvents.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, "productId", productId, "categoryId", categoryId, "store", store);
    }

    public static void trackProductView(String name, int productId, int categoryId, float price, String store) {
        AnalyticsEvents.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, "name", name, "productId", productId, "categoryId", categoryId, "price", price, "store", store);
    }

    public static void trackProductDetail(ProductDbDto product, SelectedProduct selected, String position) {
        AnalyticsEvents.logEvent("ProductDetailView", "productId", id(product), "position", position);
    }

    public static void trackLogout() {
        AnalyticsEvents.logEvent("Logout");
    }
}
