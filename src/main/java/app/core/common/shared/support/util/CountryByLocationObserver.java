package app.core.common.shared.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.torlevex.api.model.config.CountrySpecificValidation;

import app.common.ReverseGeocodeResult;

/**
 * The address found for a location: a location in another country (a background change) offers
 * that country; otherwise the address goes to the header, unless a saved address at the point
 * (its tag shown) has filled it.
 */
public class CountryByLocationObserver implements Observer<ReverseGeocodeResult> {

    private final HardeesHomeFragment fragment;
    private final boolean isBackgroundChange;
    private final CountrySpecificValidation selectedCountry;

    public CountryByLocationObserver(HardeesHomeFragment fragment, boolean isBackgroundChange, CountrySpecificValidation selectedCountry) {
        this.fragment = fragment;
        this.isBackgroundChange = isBackgroundChange;
        this.selectedCountry = selectedCountry;
    }

    @Override
    public void onChanged(ReverseGeocodeResult result) {
        if (isBackgroundChange && selectedCountry != null) {
            fragment.showCountryChangeDialog(selectedCountry, null);
        } else if (fragment.tvTag.length() == 0) {
            fragment.tvAdress.setText(result.getFormattedAddress());
        }
    }
}
