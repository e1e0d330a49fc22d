package com.torlevex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One time window of a day (ForceStoreOffline, DisplayDay). No caller reads its content yet,
 * so it holds no fields.
 */
public class Time implements Parcelable {

    public static final Creator<Time> CREATOR = new Creator<Time>() {
        @Override
        public Time createFromParcel(Parcel in) {
            return new Time(in);
        }

        @Override
        public Time[] newArray(int size) {
            return new Time[size];
        }
    };

    public Time() {
    }

    public Time(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
