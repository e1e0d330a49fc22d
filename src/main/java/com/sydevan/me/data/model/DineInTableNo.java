/*
 * A Parcelable holder of one int, enabled, filled from JSON by Gson and passed between components
 * in a Parcel.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The dine-in table-number setting of a store; enabled is 1 when the table number is asked.
 */
public class DineInTableNo implements Parcelable {

    @Expose
    @SerializedName("enabled")
    private int enabled;

    /**
     * Rebuilds objects from a Parcel through the Parcel constructor; newArray makes arrays of the
     * requested size.
     */
    public static final Creator<DineInTableNo> CREATOR = new Creator<DineInTableNo>() {
        @Override
        public DineInTableNo createFromParcel(Parcel in) {
            return new DineInTableNo(in);
        }

        @Override
        public DineInTableNo[] newArray(int size) {
            return new DineInTableNo[size];
        }
    };

    public DineInTableNo() {
    }

    /**
     * Reads the single int writeToParcel wrote, so the two must stay in the same order; enabled 1
     * comes back as 1.
     */
    public DineInTableNo(Parcel in) {
        enabled = in.readInt();
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enabled);
    }
}
