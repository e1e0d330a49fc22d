package app.core.common.shared.support.util;

import com.sydevan.gms.map.LatLng;

import java.util.List;

import app.common.GeoUtils;

/** Where a point lies against a country's border (the config's geofence). */
public final class LocationUtils {

    private LocationUtils() {
    }

    public static boolean isInsideCountry(double lat, double lng, List<LatLng> boundary, boolean geodesic) {
        return GeoUtils.containsLocation(new LatLng(lat, lng), boundary, geodesic);
    }
}
