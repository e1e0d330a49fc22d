package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The paging part of a category or search answer. No caller reads its content yet, so it holds no
 * fields.
 */
public class Pagination implements Parcelable {

    public static final Creator<Pagination> CREATOR = new Creator<Pagination>() {
        @Override
        public Pagination createFromParcel(Parcel in) {
            return new Pagination(in);
        }

        @Override
        public Pagination[] newArray(int size) {
            return new Pagination[size];
        }
    };

    public Pagination() {
    }

    public Pagination(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
