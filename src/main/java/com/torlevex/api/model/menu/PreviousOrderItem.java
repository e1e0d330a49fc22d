package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of an earlier order shown in the order history. No caller reads its content yet, so it
 * holds no fields.
 */
public class PreviousOrderItem implements Parcelable {

    public static final Creator<PreviousOrderItem> CREATOR = new Creator<PreviousOrderItem>() {
        @Override
        public PreviousOrderItem createFromParcel(Parcel in) {
            return new PreviousOrderItem(in);
        }

        @Override
        public PreviousOrderItem[] newArray(int size) {
            return new PreviousOrderItem[size];
        }
    };

    public PreviousOrderItem() {
    }

    public PreviousOrderItem(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
