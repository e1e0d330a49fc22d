/*
 * Sends sign-in steps to Firebase Analytics as events named after their flow, and passes menu and
 * cart tracking on to AnalyticsEvents.logEvent as alternating parameter names and values. INSTANCE
 * is its one instance, since the constructor is private. Nothing is logged while
 * App.firebaseAnalytics is null, either here or in logEvent.
 */
package app.common;

import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.checkoutapi.OrderInfo;

import java.util.List;

import app.shared.SelectedProduct;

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
        // With no Firebase instance the step is dropped instead of failing on the null.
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
        // The flow becomes the event's name and is not repeated among the parameters, so each flow
        // shows as its own event. The keys here are plain lower-case names, not the
        // EventCategory-style keys of AnalyticsEvents.logLoginEvent.
        App.firebaseAnalytics.logEvent(flow, bundle);
    }

    // ---- menu and cart (logged as AnalyticsEvents.logEvent does) ----

    public void trackMenuPage(List cartRows, String searchText, String productId, String screen) {
        // A null cart list counts as 0 lines. Three rows log cartLines as "3", since logEvent
        // stores every value as text.
        AnalyticsEvents.logEvent("MenuPage", "cartLines", cartRows == null ? 0 : cartRows.size(), "text", searchText, "productId", productId, "screen", screen);
    }

    public void trackCartItems(List<HomeWidgetItem> items, String store, String cartId) {
        // items must not be null, because its size is read before logEvent is called; the same
        // holds for rows below.
        AnalyticsEvents.logEvent("CartItems", "count", items.size(), "store", store, "cartId", cartId);
    }

    public void trackCartValidated(List<CartTable> rows, String store, CartValidationResModel model) {
        AnalyticsEvents.logEvent("CartChecked", "lines", rows.size(), "store", store);
    }

    public void trackOrder(OrderInfo order, String store, String coupon) {
        AnalyticsEvents.logEvent("Order", "store", store, "coupon", coupon);
    }

    public void trackProductChange(Object detail, ProductDbDto product, SelectedProduct selected, String store, int quantity, String screen) {
        // A null product logs productId as the text "null".
        AnalyticsEvents.logEvent("ProductChange", "productId", product == null ? null : product.getId(), "store", store, "quantity", quantity, "screen", screen);
    }

    public void trackProductDetail(ProductDbDto product, SelectedProduct selected) {
        AnalyticsEvents.logEvent("ProductDetails", "productId", product == null ? null : product.getId());
    }

    public void trackProductAction(String action, ProductDbDto product) {
        AnalyticsEvents.logEvent("ProductActions", "action", action, "productId", product == null ? null : product.getId());
    }
}
