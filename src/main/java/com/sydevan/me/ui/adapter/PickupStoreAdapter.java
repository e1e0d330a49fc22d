package com.sydevan.me.ui.adapter;

import com.torlevex.api.model.address.Store;

/** The pickup store lists' callback (the list itself is app.common.StoreListAdapter). */
public final class PickupStoreAdapter {

    private PickupStoreAdapter() {
    }

    /** A store row was tapped (its selection already flipped). */
    public interface OnStoreClickListener {
        void onStoreClicked(Store store, int position);
    }
}
