/*
 * Forwards a location found by LoadingDialog to the saved-address fragment in two steps: the
 * fragment's view model stores it, then the fragment itself is told.
 */
package app.shared.common.core.base.util;

import android.location.Location;

import com.sydevan.me.ui.home.location.savedaddress.HardeesSavedAddressFragment;

/** Hands the device's location the dialog found to the saved-address screen. */
public class LocationRequestCallback implements LoadingDialog.Callback {

    private final HardeesSavedAddressFragment fragment;

    public LocationRequestCallback(HardeesSavedAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationFetched(Location location) {
        // This runs before the fragment is told, so the view model already holds the location when
        // the fragment reacts to it.
        fragment.savedAddressViewModel.setCurrentLocation(location);
        fragment.onLocationReceived(location);
    }
}
