/*
 * Wraps one GoGreenHeading value read from the JSON key "text". The class parcels that value as a
 * single nested Parcelable.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QtyMessage implements Parcelable {
    @SerializedName("text")
    private GoGreenHeading text;
    
    public QtyMessage(Parcel in) {
        // Returns null when writeToParcel wrote a null heading.
        text = in.readParcelable(GoGreenHeading.class.getClassLoader());
    }

    public static final Creator<QtyMessage> CREATOR = new Creator<QtyMessage>() {
        @Override
        public QtyMessage createFromParcel(Parcel in) {
            return new QtyMessage(in);
        }

        @Override
        public QtyMessage[] newArray(int size) {
            return new QtyMessage[size];
        }
    };

    public GoGreenHeading getText() {
        return text;
    }

    public void setText(GoGreenHeading text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(text, flags);
    }
}
