/*
 * Logs the app's Firebase Analytics events and user properties through App.firebaseAnalytics.
 * Sign-in and delete-account steps go out with fixed keys under the events "Login" and
 * "DeleteAccount". Menu and cart events go through logEvent, which takes alternating parameter
 * names and values and stores each value as a string. Every method that logs or sets a property
 * does nothing while App.firebaseAnalytics is null; the menu and cart ones rely on logEvent's
 * check. Analytics.INSTANCE forwards its menu and cart tracking to logEvent as well, and this
 * class itself is all static with no instances.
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
 * The app's analytics events (Firebase Analytics): the user's country, the steps of the sign-in
 * and of the delete-account form.
 */
public final class AnalyticsEvents {

    private AnalyticsEvents() {
    }

    /**
     * Sets the "country" user property, which Firebase attaches to the events logged after it.
     */
    public static void setCountry(String country) {
        if (App.firebaseAnalytics != null) {
            App.firebaseAnalytics.setUserProperty("country", country);
        }
    }

    /** One sign-in step: the screen, the step, the action, the country, the user type, the outcome and a detail. */
    public static void logLoginEvent(String screen, String category, String action, String country,
                                     String userType, String status, String detail) {
        // Without a Firebase instance the step is dropped rather than failing on the null.
        if (App.firebaseAnalytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Category and action use the same keys as AnalyticsHelper's events, and the screen goes
        // in EventLabel; the other fields keep plain names.
        bundle.putString("EventCategory", category);
        bundle.putString("EventAction", action);
        bundle.putString("EventLabel", screen);
        bundle.putString("country", country);
        bundle.putString("userType", userType);
        bundle.putString("status", status);
        bundle.putString("detail", detail);
        // Every sign-in step logs under the one event name "Login", so category and action are
        // what tell the steps apart.
        App.firebaseAnalytics.logEvent("Login", bundle);
    }

    /** One step of the delete-account form: the form, the action, the picked key areas and the feedback. */
    public static void logDeleteAccountEvent(String screen, String action, String keyAreas, String feedback) {
        if (App.firebaseAnalytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // As in logLoginEvent, the screen goes in EventLabel; this event carries no EventCategory.
        bundle.putString("EventLabel", screen);
        bundle.putString("EventAction", action);
        bundle.putString("keyAreas", keyAreas);
        bundle.putString("feedback", feedback);
        // All steps of the form log under "DeleteAccount" and are told apart by the action.
        App.firebaseAnalytics.logEvent("DeleteAccount", bundle);
    }

    /**
     * Sets the "language" user property, as setCountry does for the country.
     */
    public static void setLanguage(String language) {
        if (App.firebaseAnalytics != null) {
            App.firebaseAnalytics.setUserProperty("language", language);
        }
    }

    // ---- menu and cart ----

    /** Logs an event with its parameters given as name, value, name, value... (values as text). */
    public static void logEvent(String name, Object... parameters) {
        if (App.firebaseAnalytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Reads the parameters two at a time, and a trailing name with no value is skipped, so
        // ("a", 1, "b") logs only a = "1". Names and values go through String.valueOf, so numbers
        // and booleans arrive as text and a null becomes "null".
        for (int i = 0; i + 1 < parameters.length; i += 2) {
            bundle.putString(String.valueOf(parameters[i]), String.valueOf(parameters[i + 1]));
        }
        App.firebaseAnalytics.logEvent(name, bundle);
    }

    /**
     * Null-safe product id for the events below; a null product is logged as "null".
     */
    private static Object id(ProductDbDto product) {
        return product == null ? null : product.getId();
    }

    public static void logMenuOpened() {
        // With no parameters, logEvent gets an empty array and logs the bare event name with an
        // empty bundle.
        logEvent("MenuOpened");
    }

    public static void logAddOnAction(String action, String product, String addOns) {
        logEvent("AddOn", "action", action, "product", product, "addOns", addOns);
    }

    public static void logItemsListed(List<HomeWidgetItem> items, String cartId, String screen) {
        // items must not be null, because its size is read before logEvent, which is the only
        // place that checks for Firebase.
        logEvent("ItemsListed", "count", items.size(), "cartId", cartId, "screen", screen);
    }

    public static void logCartValidated(List<CartTable> rows, String store, CartValidationResModel model) {
        // A null validation answer logs cartId as "null"; rows must not be null.
        logEvent("CartValidated", "lines", rows.size(), "store", store, "cartId", model == null ? null : model.getCartId());
    }

    public static void logScreen(String screen) {
        logEvent("Screen", "screen", screen);
    }

    public static void logOrderTimeCheck(boolean valid) {
        // The flag is logged as the text "true" or "false".
        logEvent("OrderTimeCheck", "valid", valid);
    }

    public static void logOrderPlaced(OrderInfo order, String store, String coupon) {
        logEvent("OrderPlaced", "store", store, "coupon", coupon);
    }

    public static void logSearch(String productName, String productId, String searchText) {
        logEvent("Search", "product", productName, "productId", productId, "text", searchText);
    }

    public static void logMenuEvent(String categoryName, String itemId, String source) {
        logEvent("Menu", "category", categoryName, "item", itemId, "source", source);
    }

    public static void logMenuItemCount(int count) {
        logEvent("MenuItems", "count", count);
    }

    public static void logCategoryView(int categoryId) {
        logEvent("CategoryView", "categoryId", categoryId);
    }

    public static void logLoaderDismissed() {
        logEvent("LoaderDismissed");
    }

    public static void logCartCleared(boolean after24Hours) {
        logEvent("CartCleared", "after24Hours", after24Hours);
    }

    public static void logCartEvent(String event, ProductDbDto product, int quantity) {
        // The event's name comes from the caller, so one method serves several cart events with
        // the same two parameters.
        logEvent(event, "productId", id(product), "quantity", quantity);
    }

    public static void logRemoveFromCart(ProductDbDto product, SelectedProduct selected, String store, String image) {
        logEvent("RemoveFromCart", "productId", id(product), "store", store);
    }

    public static void logQuantityChange(ProductDbDto product, Object detail, String store, String screen, String image, String mode, float price) {
        // The float price is logged as text, e.g. 1.5f as "1.5".
        logEvent("QuantityChange", "productId", id(product), "store", store, "screen", screen, "mode", mode, "price", price);
    }

    public static void logProductAdded(ProductDbDto product, SelectedProduct selected, String store, String image, String itemId, int position) {
        logEvent("ProductAdded", "productId", id(product), "store", store, "item", itemId, "position", position);
    }

    public static void logProductCustomized(ProductDbDto product, BundleConfigParams config, String store, String image, String itemId, int position) {
        logEvent("ProductCustomized", "productId", id(product), "store", store, "item", itemId, "position", position);
    }

    public static void logProductView(ProductDbDto product, BundleConfigParams config, String store) {
        logEvent("ProductView", "productId", id(product), "store", store);
    }

    public static void logProductDetail(ProductDbDto product, SelectedProduct selected, String position, String quantity) {
        logEvent("ProductDetail", "productId", id(product), "position", position, "quantity", quantity);
    }

    public static void logProductAction(String action) {
        logEvent("ProductAction", "action", action);
    }

    public static void logCouponMessage(String coupon, String dealName, String store, String message, String screen, String orderType) {
        logEvent("CouponMessage", "coupon", coupon, "deal", dealName, "store", store, "message", message, "screen", screen, "orderType", orderType);
    }

    public static void logCouponDiscount(String coupon, String dealName, String store, String message, String screen, String orderType, double amount) {
        // The amount is a double and is logged as text, e.g. 2.0 as "2.0"; every other value here
        // is already a string.
        logEvent("CouponDiscount", "coupon", coupon, "deal", dealName, "store", store, "message", message, "screen", screen, "orderType", orderType, "amount", amount);
    }
}
