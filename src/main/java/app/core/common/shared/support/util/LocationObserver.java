/*
 * Takes the reverse-geocoded address of a device location. The header's label becomes the
 * upper-cased deliver-to text and its address line becomes the formatted address. The view model
 * then records the location.
 */
package app.core.common.shared.support.util;

import android.location.Location;

import androidx.lifecycle.Observer;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;

import app.common.ReverseGeocodeResult;

/**
 * The address of the device's location: the header delivers there, and the location becomes the
 * confirmed one.
 */
public class LocationObserver implements Observer<ReverseGeocodeResult> {

    private final HardeesHomeFragment fragment;
    private final Location location;
    private final int reason;

    public LocationObserver(HardeesHomeFragment fragment, Location location, int reason) {
        this.fragment = fragment;
        this.location = location;
        this.reason = reason;
    }

    @Override
    public void onChanged(ReverseGeocodeResult result) {
        // toUpperCase uses the device's default locale.
        fragment.tvDeliverTo.setText(fragment.getString(com.sydevan.me.R.string.deliver_to).toUpperCase());
        fragment.tvAdress.setText(result.getFormattedAddress());
        // The location stored is the one given to the constructor, not one read from the result.
        fragment.homeViewModel.updateLocation(location);
    }
}
