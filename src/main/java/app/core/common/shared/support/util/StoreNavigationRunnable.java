/*
 * Holds the arguments of a store selection so that it can run later as a Runnable. When it runs,
 * it calls selectStore with them.
 */
package app.core.common.shared.support.util;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.torlevex.api.model.address.Store;
import com.torlevex.qr.model.DeepLinkPickupData;

/** navigateToStore's delayed step: selects the store for the home. */
public class StoreNavigationRunnable implements Runnable {

    private final HardeesHomeFragment fragment;
    private final Store store;
    private final boolean openQrScanner;
    private final DeepLinkPickupData data;

    public StoreNavigationRunnable(HardeesHomeFragment fragment, Store store, boolean openQrScanner, DeepLinkPickupData data) {
        this.fragment = fragment;
        this.store = store;
        this.openQrScanner = openQrScanner;
        this.data = data;
    }

    @Override
    public void run() {
        // The last argument is always false here. The stored flag and deep-link data are passed
        // through unchanged.
        HardeesHomeFragment.selectStore(fragment, openQrScanner, data, store, false);
    }
}
