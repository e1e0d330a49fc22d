/*
 * Holds a sign-up screen's visibility flag and bilingual Text, filled by Gson and carried between
 * Android components as a Parcelable; the parcel constructor reads the fields in the order
 * writeToParcel writes them.
 */
package com.torlevex.api.model.marketing_consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SignUpScreen implements Parcelable
{
    @SerializedName("visible")
    @Expose
    private Boolean visible;
    @SerializedName("text")
    @Expose
    private Text text;

    public SignUpScreen(Parcel in) {
        byte visibleVal = in.readByte();
        // A byte of 0 gives null, 1 gives true, and 2, which is written for false, gives false.
        visible = visibleVal == 0 ? null : visibleVal == 1;
        text = in.readParcelable(Text.class.getClassLoader());
    }

    public static final Creator<SignUpScreen> CREATOR = new Creator<SignUpScreen>() {
        @Override
        public SignUpScreen createFromParcel(Parcel in) {
            return new SignUpScreen(in);
        }

        @Override
        public SignUpScreen[] newArray(int size) {
            return new SignUpScreen[size];
        }
    };

    public Text getText() {
        return text;
    }

    public Boolean getVisible() {
        return visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null must survive the round trip, so the nullable Boolean is written as 0 for null, 1
        // for true and 2 for false.
        dest.writeByte((byte) (visible == null ? 0 : visible ? 1 : 2));
        dest.writeParcelable(text, flags);
    }

    public void setText(Text text) {
        this.text = text;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
