package app.core.common.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.sydevan.me.util.AppUtils;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.onboarding.UserModel;

import java.util.List;

import app.common.CartItem;
import com.sydevan.me.ui.home.HomeAdapter;

/**
 * The home screen's observers, one per index: 0 an overlay over the home, 1 the saved addresses,
 * 2 a change to the cart, 3 the saved delivery address, 4 the user's profiles, 5 the hero widget,
 * 6 the cart lines an address was picked for, 7 the address of the current location, 8 the map point
 * orders go to (its address to the header, as a location the home found).
 */
public class ParamObserver extends HomeObserver {

    public ParamObserver(HardeesHomeFragment fragment, int index) {
        super(fragment, index);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (index) {
            case 0:
                if (Boolean.FALSE.equals(value)) {
                    fragment.onPromoClosed();
                }
                break;
            case 1:
                for (Address address : (List<Address>) value) {
                    fragment.homeViewModel.updateSavedDeliveryAddress(address);
                }
                break;
            case 2:
                fragment.homeAdapter.notifyDataSetChanged();
                break;
            case 3:
                fragment.bindAddress((Address) value, false);
                break;
            case 4:
                UserModel profile = AppUtils.getMultiProfileData((List<UserModel>) value, PrefManager.getInstance().getCountryId());
                if (profile != null) {
                    fragment.bindUser(profile);
                }
                break;
            case 5:
                // the hero's media are the home's background pages; the status bar takes the first's colour
                HomeWidgets hero = (HomeWidgets) value;
                fragment.currentWidgets = hero;
                fragment.vpBackground.setAdapter(new HomeAdapter.MediaAdapter(hero.data.getMedia(), fragment::onBannerClicked));
                if (WidgetUtils.getMediaCount(hero) > 0) {
                    fragment.applyMediumTheme(hero.data.getMedia().get(0));
                }
                break;
            case 6:
                fragment.cartItems = ((Event<List<CartItem>>) value).peekContent();
                fragment.homeAdapter.setItems(new java.util.ArrayList<>(fragment.widgetList), fragment.cartItems, fragment.selectedItems, fragment.pendingOrder, fragment.orderInfo);
                break;
            case 7:
                fragment.bindAddress((Address) value, true);
                break;
            case 8:
                com.torlevex.api.model.geocoder.Location point = (com.torlevex.api.model.geocoder.Location) value;
                android.location.Location location = new android.location.Location("confirmed");
                location.setLatitude(point.getLat());
                location.setLongitude(point.getLng());
                fragment.onLocationReceived(1, location);
                break;
            default:
                break;
        }
    }
}
