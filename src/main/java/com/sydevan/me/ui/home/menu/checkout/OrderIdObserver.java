/*
 * Observes order id values for the checkout fragment. Each non-empty id is stored on the fragment,
 * and the Firestore client is asked to watch that order, with the fragment receiving updates.
 * Empty or null values are ignored.
 */
package com.sydevan.me.ui.home.menu.checkout;

import app.common.shared.core.support.util.FirestoreClient;
import app.common.StringUtils;
import androidx.lifecycle.Observer;

public class OrderIdObserver implements Observer<String> {

    private final CheckOutFragment checkOutFragment;

    public OrderIdObserver(CheckOutFragment checkOutFragment){
        this.checkOutFragment = checkOutFragment;
    }

    @Override
    public void onChanged(String s) {
        if (!StringUtils.isEmpty(s)) {
            CheckOutFragment.setOrderId(checkOutFragment, s);
            // Runs on every non-empty change, so a repeated or new id calls observeOrder again.
            FirestoreClient.Companion.getInstance("KFC-Firestore").observeOrder(s, checkOutFragment.getActivity(), checkOutFragment);
        }
    }
}
