/*
 * A Parcelable with no state: the Parcel constructor reads nothing and writeToParcel writes
 * nothing, so rebuilding from a Parcel always gives a new empty instance.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "defaultPromotionMessage" object of the config. No caller reads its content yet, so it
 * holds no fields.
 */
public class DefaultPromotionMessage implements Parcelable {

    public static final Creator<DefaultPromotionMessage> CREATOR = new Creator<DefaultPromotionMessage>() {
        @Override
        public DefaultPromotionMessage createFromParcel(Parcel in) {
            return new DefaultPromotionMessage(in);
        }

        @Override
        public DefaultPromotionMessage[] newArray(int size) {
            return new DefaultPromotionMessage[size];
        }
    };

    public DefaultPromotionMessage() {
    }

    /**
     * Must read nothing, like writeToParcel, or it would take bytes that belong to whatever
     * follows in the same Parcel.
     */
    public DefaultPromotionMessage(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
