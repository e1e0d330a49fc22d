package app.shared.core.common.base.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.torlevex.permissionutil.constants.PermissionConstant;

/** Whether the app holds a kind of permission. */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** True when any of the kind's permissions is granted (coarse location is enough for location). */
    public static boolean hasPermission(Activity activity, PermissionConstant.PermissionType type) {
        for (String permission : type.permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
