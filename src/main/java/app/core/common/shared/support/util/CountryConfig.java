package app.core.common.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;

/** The countries the app serves, as the loaded config says. */
public final class CountryConfig {

    private CountryConfig() {
    }

    /** Whether the app orders in more than one country (the config's isMultiCountrySupportedAndroid). */
    public static boolean isMultiCountryEnabled() {
        PrefManager prefs = PrefManager.getInstance();
        return prefs.getConfig() != null && prefs.getConfig().getData() != null
                && Boolean.TRUE.equals(prefs.getConfig().getData().getMultiCountrySupportedAndroid());
    }
}
