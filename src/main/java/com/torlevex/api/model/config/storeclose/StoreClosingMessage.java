package com.torlevex.api.model.config.storeclose;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The store-closing message of the config. No caller reads its content yet, so it holds no
 * fields.
 */
public class StoreClosingMessage implements Parcelable {

    public static final Creator<StoreClosingMessage> CREATOR = new Creator<StoreClosingMessage>() {
        @Override
        public StoreClosingMessage createFromParcel(Parcel in) {
            return new StoreClosingMessage(in);
        }

        @Override
        public StoreClosingMessage[] newArray(int size) {
            return new StoreClosingMessage[size];
        }
    };

    public StoreClosingMessage() {
    }

    public StoreClosingMessage(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
