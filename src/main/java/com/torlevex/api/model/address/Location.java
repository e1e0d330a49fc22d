/*
 * Carries a store's latitude and longitude as doubles, filled by Gson from the two annotated keys
 * and passed between screens as a Parcelable.
 */
package com.torlevex.api.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The position of a store.
 */
public class Location implements Parcelable {

    @Expose
    @SerializedName("latitude")
    private double latitude;
    @Expose
    @SerializedName("longitude")
    private double longitude;

    /**
     * newArray returns an array of nulls; only createFromParcel builds instances.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    /**
     * A Location made here and never set sits at 0.0, 0.0.
     */
    public Location() {
    }

    /**
     * Reads latitude then longitude, the order writeToParcel writes them; changing either side
     * alone swaps the coordinates.
     */
    public Location(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
