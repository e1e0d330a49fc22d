package app.common;

import android.content.pm.PackageManager;

import com.sydevan.me.App;

/** The QR pickup scanner: it is off on a device without a camera. */
public final class QrScanner {

    private QrScanner() {
    }

    public static boolean isDisabled() {
        return !App.getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
