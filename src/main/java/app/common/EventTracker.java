/*
 * Copies a product's id (as text), name and final price into a Bundle under Firebase's standard
 * item parameters and logs the add-to-cart event through the shared App.firebaseAnalytics
 * instance.
 */
package app.common;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sydevan.me.App;
import com.torlevex.api.db.entity.menu.ProductDbDto;

/** Logs a product put in the cart (Firebase's add-to-cart event). */
public class EventTracker {

    public void trackProduct(ProductDbDto product) {
        // Without that instance or a product, nothing is logged, so callers need not check either
        // one.
        if (App.firebaseAnalytics == null || product == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(product.getId()));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getName());
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getFinalPrice());
        App.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
    }
}
