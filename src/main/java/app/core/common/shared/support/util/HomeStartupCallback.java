package app.core.common.shared.support.util;

import android.location.Location;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;

import app.shared.common.core.base.util.LoadingDialog;

/** Hands a location the home asked for to onLocationReceived, with the reason it was asked. */
public class HomeStartupCallback implements LoadingDialog.Callback {

    private final HardeesHomeFragment fragment;
    private final int reason;

    public HomeStartupCallback(HardeesHomeFragment fragment, int reason) {
        this.fragment = fragment;
        this.reason = reason;
    }

    @Override
    public void onLocationFetched(Location location) {
        fragment.onLocationReceived(reason, location);
    }
}
