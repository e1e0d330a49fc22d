/*
 * Handles the lookup of the store a pickup deep link names. After the progress dialog is hidden, a
 * found store goes to navigateToStore together with the fragment's deepLinkData. A failure, or a
 * success with no store, goes to handleFailure.
 */
package app.core.common.shared.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Result;

/** The store a pickup deep link names: the home goes to it. */
public class DeepLinkStoreObserver implements Observer<Result<Store>> {

    private final HardeesHomeFragment fragment;
    private final boolean showDialog;

    public DeepLinkStoreObserver(HardeesHomeFragment fragment, boolean showDialog) {
        this.fragment = fragment;
        this.showDialog = showDialog;
    }

    @Override
    public void onChanged(Result<Store> result) {
        fragment.hideProgressDialog();
        if (result.isSuccessful() && result.getData() != null) {
            // navigateToStore gets the negation of showDialog: an observer built with false passes
            // true.
            HardeesHomeFragment.navigateToStore(fragment, !showDialog, fragment.deepLinkData, result.getData());
        } else {
            fragment.handleFailure(result.getFailureResponse());
        }
    }
}
