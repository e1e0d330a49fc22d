/*
 * Observes values for the checkout fragment and treats each non-empty one as an order id. The id
 * is stored on the fragment, and the Firestore client watches that order, with the fragment
 * receiving updates. Unlike the order id observer, an empty or null value is reported to the user
 * as an error.
 */
package com.sydevan.me.ui.home.menu.checkout;

import com.kwt.hardeesburger.fastfood.R;

import app.common.shared.core.support.util.FirestoreClient;
import app.common.StringUtils;
import androidx.lifecycle.Observer;

public class OrderStatusObserver implements Observer<String> {
    private final CheckOutFragment checkOutFragment;

    public OrderStatusObserver(CheckOutFragment checkOutFragment) {
        this.checkOutFragment = checkOutFragment;
    }

    @Override
    public void onChanged(String s) {
        // The same string is used both as the stored order id and as the Firestore key.
        if (!StringUtils.isEmpty(s)) {
            CheckOutFragment.setOrderId(checkOutFragment, s);
            FirestoreClient.Companion.getInstance("KFC-Firestore").observeOrder(s, checkOutFragment.getActivity(), checkOutFragment);
        } else {
            // Show generic error
            checkOutFragment.showError(checkOutFragment.getString(R.string.txt_something_went_wrong));
        }
    }
}
