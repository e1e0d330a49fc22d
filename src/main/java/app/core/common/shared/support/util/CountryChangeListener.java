/*
 * Handles a country picked in a home-screen dialog. It first logs the change with the view model's
 * default country, the picked country's name and a source label, then passes the fragment and the
 * country to HardeesHomeFragment.onCountrySelected.
 */
package app.core.common.shared.support.util;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.torlevex.api.model.config.CountrySpecificValidation;

import app.common.shared.core.support.util.DialogHelper;

/** A country picked on the home: 0 from the no-internet view's button, 1 offered for the location. */
public class CountryChangeListener implements DialogHelper.CountrySelectionListener {

    private final HardeesHomeFragment fragment;
    private final int index;

    public CountryChangeListener(HardeesHomeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onCountrySelected(CountrySpecificValidation country) {
        // Index 0 sends "NoInternet" and true; any other index sends "LocationAutoDetected" and
        // false.
        fragment.homeViewModel.changeCountryDoneClickedFirebaseEvent(fragment.homeViewModel.getDefaultCountry(), country.getCountry(),
                "ChangeCountryDialogOnHome", index == 0 ? "NoInternet" : "LocationAutoDetected", index == 0);
        HardeesHomeFragment.onCountrySelected(fragment, country);
    }
}
