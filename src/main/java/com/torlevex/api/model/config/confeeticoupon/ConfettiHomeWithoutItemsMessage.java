package com.torlevex.api.model.config.confeeticoupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The coupon config's confetti message for a home screen with an empty cart. No caller reads its
 * content yet, so it holds no fields.
 */
public class ConfettiHomeWithoutItemsMessage implements Parcelable {

    public static final Creator<ConfettiHomeWithoutItemsMessage> CREATOR = new Creator<ConfettiHomeWithoutItemsMessage>() {
        @Override
        public ConfettiHomeWithoutItemsMessage createFromParcel(Parcel in) {
            return new ConfettiHomeWithoutItemsMessage(in);
        }

        @Override
        public ConfettiHomeWithoutItemsMessage[] newArray(int size) {
            return new ConfettiHomeWithoutItemsMessage[size];
        }
    };

    public ConfettiHomeWithoutItemsMessage() {
    }

    public ConfettiHomeWithoutItemsMessage(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
