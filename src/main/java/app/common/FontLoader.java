/*
 * Turns a font resource id into a Typeface through AndroidX ResourcesCompat, so font resources
 * also load on older Android versions.
 */
package app.common;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** The app's fonts, by resource. */
public final class FontLoader {

    private FontLoader() {
    }

    public static Typeface getFont(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
