/*
 * Holds two flags, change and home, that Gson maps from JSON and that Android passes between
 * components as a Parcelable. It can be built empty, with both flags false, or with both flags
 * given. Each flag travels in the parcel as one byte, change first and then home. The Parcel
 * constructor reads them back in that order and treats any nonzero byte as true.
 */
package com.torlevex.api.model.dpod;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceConfigCallback implements Parcelable {

    @Expose
    @SerializedName("change")
    private boolean change;

    @Expose
    @SerializedName("home")
    private boolean home;

    public PriceConfigCallback() {
    }

    public PriceConfigCallback(boolean change, boolean home) {
        this.change = change;
        this.home = home;
    }

    public PriceConfigCallback(Parcel in) {
        change = in.readByte() != 0;
        home = in.readByte() != 0;
    }

    public static final Creator<PriceConfigCallback> CREATOR = new Creator<PriceConfigCallback>() {
        @Override
        public PriceConfigCallback createFromParcel(Parcel in) {
            return new PriceConfigCallback(in);
        }

        @Override
        public PriceConfigCallback[] newArray(int size) {
            return new PriceConfigCallback[size];
        }
    };

    public boolean isChange() {
        return change;
    }

    public boolean isHome() {
        return home;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Booleans are written as byte 1 or 0. For example, change true and home false write 1 and
        // then 0.
        parcel.writeByte((byte) (change ? 1 : 0));
        parcel.writeByte((byte) (home ? 1 : 0));
    }
}
