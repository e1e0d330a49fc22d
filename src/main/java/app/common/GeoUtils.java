package app.common;

import com.sydevan.gms.map.LatLng;

import java.util.List;

/** Geometry on map points. */
public final class GeoUtils {

    private GeoUtils() {
    }

    /**
     * True when the point lies inside the polygon (even-odd rule). Edges are taken as straight
     * lines in latitude/longitude, which is close enough for the country-sized geofences the
     * config holds; geodesic is accepted in the callers' form and does not change that.
     */
    public static boolean containsLocation(LatLng point, List<LatLng> polygon, boolean geodesic) {
        boolean inside = false;
        int count = polygon.size();
        for (int i = 0, j = count - 1; i < count; j = i++) {
            LatLng a = polygon.get(i);
            LatLng b = polygon.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }
}
