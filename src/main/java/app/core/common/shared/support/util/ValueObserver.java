/*
 * One observer class serves several of the home's LiveData. The index fixed at construction
 * chooses how a value is cast and handled. Each index must therefore be paired with a source of
 * the matching type, or the cast throws. Indexes outside 0 to 5 ignore their values.
 */
package app.core.common.shared.support.util;

import android.view.View;

import com.bumptech.glide.Glide;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.sydevan.me.util.AppConstants;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.homeresponse.Medium;

import app.common.HomeWidgetItem;
import app.common.MenuViewModel;

/**
 * The home screen's observers, one per index: 0 the country the device is in, 1 a failed home
 * call, 2 the number of orders in progress, 3 a new app language, 4 the day's promotion, 5 the
 * product a link names.
 */
public class ValueObserver extends HomeObserver {

    public ValueObserver(HardeesHomeFragment fragment, int index) {
        super(fragment, index);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (index) {
            case 0:
                // The country-change dialog gets null as its second argument.
                fragment.showCountryChangeDialog((CountrySpecificValidation) value, null);
                break;
            case 1:
                // Failures come wrapped in an Event, so each one is acted on once.
                Event<FailureResponse> event = (Event<FailureResponse>) value;
                if (!event.isAlreadyHandled()) {
                    FailureResponse failure = event.getData();
                    fragment.hideProgressDialog();
                    // The menu-config error code only reveals the no-connection banner. Any other
                    // failure, including a null one, is stored on the fragment and shown in the
                    // delivery error dialog, titled with the header's current address text.
                    if (failure != null && failure.getCode() == AppConstants.MENU_CONFIG_ERROR_CODE) {
                        fragment.rlNoInternetError.setVisibility(View.VISIBLE);
                    } else {
                        fragment.failureResponse = failure;
                        fragment.showDeliveryErrorDialog(fragment.tvAdress.getText().toString(), failure);
                    }
                }
                break;
            case 2:
                // The count goes into a static on MenuViewModel, so it is shared beyond this
                // fragment.
                MenuViewModel.setActiveOrderCount((Integer) value);
                break;
            case 3:
                fragment.refreshHome();
                break;
            case 4:
                Medium promo = (Medium) value;
                fragment.clPromo.setVisibility(View.VISIBLE);
                // The image URL is the configured image base followed by the promo's media path,
                // joined as plain strings.
                Glide.with(fragment).load(PrefManager.getInstance().getImageBaseUrl() + promo.getMediaUrl()).into(fragment.ivPromoBanner);
                break;
            case 5:
                HomeWidgetItem item = (HomeWidgetItem) value;
                // A null item opens nothing.
                if (item != null) {
                    fragment.homeHost.openCategoryProduct(fragment.categoryId, item.getProduct().getId());
                }
                break;
            default:
                break;
        }
    }
}
