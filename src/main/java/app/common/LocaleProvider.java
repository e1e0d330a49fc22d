package app.common;

import android.content.res.Resources;

import java.util.Locale;

/**
 * The device's language, for when the user has not chosen one in the app.
 */
public final class LocaleProvider {

    private LocaleProvider() {
    }

    public static Locale getLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
