/*
 * Reacts to the result of checking an address. When the check succeeds and reports a menu change,
 * it asks the home fragment's view model to sync the menu with the returned menu id and menu temp
 * id.
 */
package app.core.common.shared.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.location.LocationValidator;

/** Whether the menu changes at an address: a changed menu reloads the home with its ids. */
public class AddressObserver implements Observer<Result<LocationValidator>> {

    private final HardeesHomeFragment fragment;
    private final String addressId;
    private final double lat;
    private final double lng;

    public AddressObserver(HardeesHomeFragment fragment, String addressId, double lat, double lng) {
        this.fragment = fragment;
        this.addressId = addressId;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public void onChanged(Result<LocationValidator> result) {
        // A failed result, a result without data, or a change type of 0 or below leaves the menu
        // as it is; a change type of 1 triggers the sync.
        if (result.isSuccessful() && result.getData() != null && result.getData().getMenuChangeType() > 0) {
            fragment.homeViewModel.syncMenuAddress(true, result.getData().getMenuId(), result.getData().getMenuTempId());
        }
    }
}
