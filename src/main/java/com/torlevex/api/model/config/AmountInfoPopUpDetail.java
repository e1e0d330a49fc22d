package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "popUpDetail" object of a price line or a cart validation. No caller reads its content yet,
 * so it holds no fields.
 */
public class AmountInfoPopUpDetail implements Parcelable {

    public static final Creator<AmountInfoPopUpDetail> CREATOR = new Creator<AmountInfoPopUpDetail>() {
        @Override
        public AmountInfoPopUpDetail createFromParcel(Parcel in) {
            return new AmountInfoPopUpDetail(in);
        }

        @Override
        public AmountInfoPopUpDetail[] newArray(int size) {
            return new AmountInfoPopUpDetail[size];
        }
    };

    public AmountInfoPopUpDetail() {
    }

    public AmountInfoPopUpDetail(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
