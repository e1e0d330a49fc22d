package com.sydevan.me.ui.home.location;

import android.location.Location;
import android.widget.Toast;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.ui.home.location.addaddress.AddAddressFragment;
import com.sydevan.me.ui.home.location.pickup.PickupFragment;
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.sydevan.me.ui.home.menu.track_order.TrackOrderFragment;
import com.sydevan.me.util.AppConstants;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.model.promotions.Deal;

import app.common.HomeRepository;
import app.common.HostActivity;
import app.common.ServiceLocator;

/**
 * What the home activity does for the address, pickup and order screens it hosts (a HostActivity
 * implementing this): the screens they open go over the home in its full-screen container, and
 * once the user has said where the order goes the screen closes, back to the home, which reads the
 * saved address and order type from the preferences. Pickup, car-hop, drive-through and dine-in
 * each open the stores offering that order type (PickupFragment). The home's own refreshes (menu,
 * nearby address, country) are the home's to add.
 */
public interface AddressScreensHost extends SavedAddressFragment.SavedAddressHost, TrackOrderFragment.TrackOrderHost {

    default HostActivity hostActivity() {
        return (HostActivity) this;
    }

    default void openOverHome(androidx.fragment.app.Fragment screen) {
        hostActivity().addFragment(R.id.fl_full_menu_container, screen, screen.getClass().getSimpleName());
    }

    @Override
    default void onEditAddress(Address address, boolean hasAddressAdded) {
        openOverHome(AddAddressFragment.newInstance(address));
    }

    @Override
    default void openAddAddress(boolean isForCheckout, boolean isForcart, Deal selectedDeal) {
        openOverHome(AddAddressFragment.newInstance(null));
    }

    @Override
    default void openPickup(boolean isForCheckout, boolean isForCart, boolean b, Deal selectedDeal) {
        openOverHome(PickupFragment.newInstance("PICKUP"));
    }

    @Override
    default void openTrackOrder(OrderHistoryList order) {
        openOverHome(TrackOrderFragment.newInstance(order));
    }

    @Override
    default void onAddressChosen(Address address, boolean isForCheckout, boolean isForCart, Deal deal) {
        hostActivity().popFragment();
    }

    @Override
    default void onAddressConfirmed(Address address, Deal deal, AppConstants.ClickType clickType) {
        hostActivity().popFragment();
    }

    @Override
    default void onAddressSavedToCart(Address address) {
        hostActivity().popFragment();
    }

    @Override
    default void proceedWithAddress(Address address, Deal deal) {
        hostActivity().popFragment();
    }

    @Override
    default void onBackClicked() {
        hostActivity().popFragment();
    }

    @Override
    default void clearCartAndContinue() {
        new HomeRepository(ServiceLocator.getInstance()).clearCartTable(false);
    }

    @Override
    default void showErrorMessage(String it) {
        Toast.makeText(hostActivity(), it, Toast.LENGTH_SHORT).show();
    }

    @Override
    default void showCheckoutLoading(boolean b) {
        if (b) {
            hostActivity().showLoader();
        } else {
            hostActivity().dismissLoader();
        }
    }

    @Override
    default void hideLoading() {
        hostActivity().dismissLoader();
    }

    @Override
    default void onCountryChanged() {
    }

    @Override
    default void openDineIn(boolean isForCheckout, boolean isForCart, boolean b, Deal deal) {
        openOverHome(PickupFragment.newInstance("DINEIN"));
    }

    @Override
    default void openDriveThru(boolean isForCheckout, boolean isForCart, boolean b, Deal selectedDeal) {
        openOverHome(PickupFragment.newInstance("DRIVETHRU"));
    }

    @Override
    default void openCarhop(boolean isForCheckout, boolean isForCart, boolean b, Deal selectedDeal) {
        openOverHome(PickupFragment.newInstance("CARHOP"));
    }

    @Override
    default void onUpdateMenu(AppConstants.UpdateMenuType type, int itemId, int title) {
    }

    @Override
    default void onNearbyAddressesLoaded(int size, Location location) {
    }
}
