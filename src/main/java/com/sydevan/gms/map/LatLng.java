package com.sydevan.gms.map;

/** A point on the map in degrees, as the app's own code passes it around. */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
