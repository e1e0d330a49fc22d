package app.shared.common.core.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sydevan.me.R;
import com.sydevan.me.data.preference.PrefManager;

/**
 * Reads the answer to a permission request and tells the screen that asked; the device location
 * permission the home asks for (LOCATION_REQUEST).
 */
public final class PermissionHelper {

    public static final int LOCATION_REQUEST = 901;
    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** What the home does with the user's answer to LOCATION_REQUEST. */
    public interface Callback {
        /** Refused; savedDataFound: the home still has a saved address to show. */
        void onPermissionDenied(boolean savedDataFound, int errorMessageId);

        void onLocationEnabled(int reason);
    }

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

    public static boolean hasLocationPermission(Activity activity) {
        return activity != null && (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /** Hands the answer to a location request (LOCATION_REQUEST) to the callback; other requests are not its. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, Callback callback) {
        if (requestCode != LOCATION_REQUEST) {
            return;
        }
        if (hasLocationPermission(activity)) {
            callback.onLocationEnabled(1);
        } else {
            callback.onPermissionDenied(PrefManager.getInstance().getSavedAddress() != null, R.string.dialog_location_permission_message);
        }
    }
}
