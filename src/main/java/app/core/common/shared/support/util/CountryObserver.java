/*
 * Reacts to the result of loading the config of a country picked on the home screen. The progress
 * dialog is hidden first. On success the cart is cleared through clearCart(false) and the home
 * reloads. On failure the response goes to the fragment's handleFailure.
 */
package app.core.common.shared.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.api.model.config.CountrySpecificValidation;

/** The config of the country picked on the home: the cart of the old country goes, the home reloads. */
public class CountryObserver implements Observer<Result<ConfigModel>> {

    private final HardeesHomeFragment fragment;
    private final CountrySpecificValidation validation;

    public CountryObserver(HardeesHomeFragment fragment, CountrySpecificValidation validation) {
        this.fragment = fragment;
        this.validation = validation;
    }

    @Override
    public void onChanged(Result<ConfigModel> result) {
        fragment.hideProgressDialog();
        if (result.isSuccessful()) {
            // The cart is cleared before refreshHome runs, so the reloaded home is not built with
            // the previous country's cart.
            fragment.homeViewModel.clearCart(false);
            fragment.refreshHome();
        } else {
            fragment.handleFailure(result.getFailureResponse());
        }
    }
}
