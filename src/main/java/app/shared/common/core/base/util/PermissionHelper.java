package app.shared.common.core.base.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/** Reads the answer to a permission request and tells the screen that asked. */
public final class PermissionHelper {

    /** The answer: granted, or denied (and whether the app may explain and ask again). */
    public interface PermissionCallback {
        void onPermissionGranted(int requestCode);

        void onPermissionDenied(boolean shouldRequestPermission, int requestCode);
    }

    private PermissionHelper() {
    }

    /** Granted when any of the asked permissions was granted. */
    public static void handlePermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults,
                                              PermissionCallback callback) {
        boolean explain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionGranted(requestCode);
                return;
            }
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
        }
        callback.onPermissionDenied(explain, requestCode);
    }
}
