/*
 * Passes a location result from the location callback to the fragment's host, along with how many
 * saved addresses the fragment holds, or zero when its list is null.
 */
package com.sydevan.me.ui.home.location.savedaddress;

import android.location.Location;

import app.shared.core.common.base.util.LocationResultCallback;

public class LocationListener implements LocationResultCallback {
    public final SavedAddressFragment fragment;

    public LocationListener(SavedAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (fragment.host != null) {
            fragment.host.onNearbyAddressesLoaded(fragment.savedAddresses != null ? fragment.savedAddresses.size() : 0, location);
        }
    }
}
