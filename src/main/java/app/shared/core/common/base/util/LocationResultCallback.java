package app.shared.core.common.base.util;

import android.location.Location;

/** Receives the device's current location (null when none could be had). */
public interface LocationResultCallback {

    void onLocationChanged(Location location);
}
