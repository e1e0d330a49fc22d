package com.torlevex.api.model.config.confeeticoupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The coupon config's confetti message for a home screen with items in the cart. No caller reads
 * its content yet, so it holds no fields.
 */
public class ConfettiHomeWithItemsMessage implements Parcelable {

    public static final Creator<ConfettiHomeWithItemsMessage> CREATOR = new Creator<ConfettiHomeWithItemsMessage>() {
        @Override
        public ConfettiHomeWithItemsMessage createFromParcel(Parcel in) {
            return new ConfettiHomeWithItemsMessage(in);
        }

        @Override
        public ConfettiHomeWithItemsMessage[] newArray(int size) {
            return new ConfettiHomeWithItemsMessage[size];
        }
    };

    public ConfettiHomeWithItemsMessage() {
    }

    public ConfettiHomeWithItemsMessage(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
