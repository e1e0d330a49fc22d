package com.torlevex.api.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of an order's status log ("sdmOrderStatusLogs"). No caller reads its content yet,
 * so it holds no fields.
 */
public class SdmOrderStatusLog implements Parcelable {

    public static final Creator<SdmOrderStatusLog> CREATOR = new Creator<SdmOrderStatusLog>() {
        @Override
        public SdmOrderStatusLog createFromParcel(Parcel in) {
            return new SdmOrderStatusLog(in);
        }

        @Override
        public SdmOrderStatusLog[] newArray(int size) {
            return new SdmOrderStatusLog[size];
        }
    };

    public SdmOrderStatusLog() {
    }

    public SdmOrderStatusLog(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
