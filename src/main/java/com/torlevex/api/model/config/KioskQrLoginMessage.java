package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "kioskQrLoginMessages" object of the config. No caller reads its content yet, so it holds
 * no fields.
 */
public class KioskQrLoginMessage implements Parcelable {

    public static final Creator<KioskQrLoginMessage> CREATOR = new Creator<KioskQrLoginMessage>() {
        @Override
        public KioskQrLoginMessage createFromParcel(Parcel in) {
            return new KioskQrLoginMessage(in);
        }

        @Override
        public KioskQrLoginMessage[] newArray(int size) {
            return new KioskQrLoginMessage[size];
        }
    };

    public KioskQrLoginMessage() {
    }

    public KioskQrLoginMessage(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
