/*
 * When the address for a location arrives, shows the fragment's confirm dialog with the formatted
 * address. If the observer was built with refresh, it also reloads the home.
 */
package app.core.common.shared.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;

import app.common.ReverseGeocodeResult;

/** The address found for a location: the home asks whether to deliver there. */
public class LocationAddressObserver implements Observer<ReverseGeocodeResult> {

    private final HardeesHomeFragment fragment;
    private final boolean refresh;

    public LocationAddressObserver(HardeesHomeFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onChanged(ReverseGeocodeResult result) {
        fragment.showLocationConfirmDialog(result.getFormattedAddress());
        // refresh only decides whether the home reloads. The dialog is shown in either case.
        if (refresh) {
            fragment.refreshHome();
        }
    }
}
