package app.core.common.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;

/** The countries the app serves, as the loaded config lists them. */
public final class CountryConfig {

    private CountryConfig() {
    }

    /** More than one country to order in. */
    public static boolean isMultiCountryEnabled() {
        PrefManager prefs = PrefManager.getInstance();
        return prefs.getConfig() != null && prefs.getConfig().getData() != null
                && prefs.getConfig().getData().getContrySpecificValidation() != null
                && prefs.getConfig().getData().getContrySpecificValidation().size() > 1;
    }
}
