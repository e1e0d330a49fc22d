/*
 * Packs two boolean arguments into a fresh Bundle; if both keys are equal, the second value
 * replaces the first.
 */
package app.shared.common.core.base.util;

import android.os.Bundle;

/** Builds argument bundles. */
public final class BundleUtil {

    private BundleUtil() {
    }

    public static Bundle withBooleans(String key1, boolean value1, String key2, boolean value2) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key1, value1);
        bundle.putBoolean(key2, value2);
        return bundle;
    }
}
