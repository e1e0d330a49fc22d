package app.shared.common.core.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.sydevan.me.R;

/**
 * The app's loading dialog: a spinner over the screen while something loads. fetchLocation shows
 * it while the device's location is found (GPS when it is on, else the network), then hides it
 * and hands the location to the callback; a refused or failed request shows a short notice.
 */
public class LoadingDialog extends Dialog {

    /** Receives the location fetchLocation found. */
    public interface Callback {
        void onLocationFetched(Location location);
    }

    public LoadingDialog(Activity activity) {
        super(activity);
        setOwnerActivity(activity);
        setCancelable(false);
        setContentView(new ProgressBar(activity));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    public void fetchLocation(Callback callback) {
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (!manager.isProviderEnabled(provider)) {
            Toast.makeText(getContext(), R.string.unable_to_fetch_location, Toast.LENGTH_SHORT).show();
            return;
        }
        show();
        try {
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    dismiss();
                    callback.onLocationFetched(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            dismiss();
            Toast.makeText(getContext(), R.string.unable_to_fetch_location, Toast.LENGTH_SHORT).show();
        }
    }

    /** A screen that receives the location start found. */
    public interface Listener {
        void onLocationReceived(Location location);
    }

    /**
     * Shows the dialog while the device's location is found (com.sydevan.gms LocationUtils), then
     * hands it to the callback; with none to be had (location off) the dialog goes and a short
     * notice says so.
     */
    public void start(Callback callback) {
        show();
        com.sydevan.gms.location.LocationUtils.Companion.getInstance(getOwnerActivity()).fetchCurrentLocation(location -> {
            dismiss();
            if (location == null) {
                Toast.makeText(getContext(), R.string.unable_to_fetch_location, Toast.LENGTH_SHORT).show();
            } else {
                callback.onLocationFetched(location);
            }
        });
    }
}
