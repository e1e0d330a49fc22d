package app.core.common.shared.support.util;

import android.location.Location;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.torlevex.api.model.SavedAddress;

import app.common.TimeUtils;
import app.shared.common.core.base.util.LoadingDialog;

/**
 * Hands a location the home asked for to onLocationReceived, with the reason it was asked; as in the
 * home's onLocationEnabled, only when nothing is saved or the saved place has expired.
 */
public class HomeStartupCallback implements LoadingDialog.Callback {

    private final HardeesHomeFragment fragment;
    private final int reason;

    public HomeStartupCallback(HardeesHomeFragment fragment, int reason) {
        this.fragment = fragment;
        this.reason = reason;
    }

    @Override
    public void onLocationFetched(Location location) {
        SavedAddress saved = fragment.homeViewModel.getSavedAddress();
        if (saved == null || TimeUtils.isExpired(saved.getTime(), fragment.homeViewModel.getLocationValidity())) {
            fragment.onLocationReceived(reason, location);
        }
    }
}
