package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The loyalty sign-on section of the config ("amr"). No caller reads its content yet, so it holds
 * no fields.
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

    public SolmeNo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
