/*
 * Holds two flags that Gson reads from "isEnable" and "isUIEnable". There are no setters, so the
 * flags change only through parsing or a Parcel round trip.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The loyalty sign-on section of the config ("amr"): whether the sign-on is on, and whether the
 * screens show its own pages.
 */
public class SolmeNo implements Parcelable {

    public static final Creator<SolmeNo> CREATOR = new Creator<SolmeNo>() {
        @Override
        public SolmeNo createFromParcel(Parcel in) {
            return new SolmeNo(in);
        }

        @Override
        public SolmeNo[] newArray(int size) {
            return new SolmeNo[size];
        }
    };

    public SolmeNo() {
    }

    /**
     * The flags are primitive booleans, so a key missing from the JSON leaves the flag false.
     */
    @SerializedName("isEnable")
    private boolean isEnable;
    @SerializedName("isUIEnable")
    private boolean isUIEnable;

    /**
     * Each flag is stored as one byte, 1 for true and 0 for false, and read in the same order
     * writeToParcel writes them.
     */
    public SolmeNo(Parcel in) {
        isEnable = in.readByte() != 0;
        isUIEnable = in.readByte() != 0;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isUIEnable() {
        return isUIEnable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isEnable ? 1 : 0));
        dest.writeByte((byte) (isUIEnable ? 1 : 0));
    }
}
