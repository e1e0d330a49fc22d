/*
 * Handles the result of saving a store picked for pickup. After the progress dialog is hidden, a
 * success saves the store, shows it in the header and applies the deep link's coupon, in that
 * order. On failure, the delivery error dialog opens with the store's localized name when
 * showDialog is set; otherwise the response goes to handleFailure.
 */
package app.core.common.shared.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Result;
import com.torlevex.qr.model.DeepLinkPickupData;

/** A store picked for the home: once saved it fills the header, and a deep link's coupon follows. */
public class StoreObserver implements Observer<Result<Address>> {

    private final HardeesHomeFragment fragment;
    private final Store store;
    private final DeepLinkPickupData data;
    private final boolean showDialog;

    public StoreObserver(HardeesHomeFragment fragment, Store store, DeepLinkPickupData data, boolean showDialog) {
        this.fragment = fragment;
        this.store = store;
        this.data = data;
        this.showDialog = showDialog;
    }

    @Override
    public void onChanged(Result<Address> result) {
        fragment.hideProgressDialog();
        if (result.isSuccessful()) {
            // The store used is the one given at construction. The Address in the result is not
            // read.
            fragment.homeViewModel.savePickupStore(store);
            fragment.updateStoreHeader(store, true);
            fragment.applyDeepLinkCoupon(data);
        } else if (showDialog) {
            // The localized name lets the dialog name the store that could not be used.
            fragment.showDeliveryErrorDialog(store.getLocalizedName(), result.getFailureResponse());
        } else {
            fragment.handleFailure(result.getFailureResponse());
        }
    }
}
