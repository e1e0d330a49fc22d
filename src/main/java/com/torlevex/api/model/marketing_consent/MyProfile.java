/*
 * Holds a nullable visible flag and a nested Text for the profile section of the consent settings.
 * Gson reads them from JSON, and they are carried through an Android Parcel, with visible written
 * as a three-state byte before text.
 */
package com.torlevex.api.model.marketing_consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyProfile implements Parcelable {
    @Expose
    @SerializedName("visible")
    private Boolean visible;

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Text getText() {
        return text;
    }

    public void setText(Text text) {
        this.text = text;
    }

    @Expose
    @SerializedName("text")
    private Text text;

    public MyProfile(Parcel in) {
        // Decodes the same byte scheme as writeToParcel, where 0 gives null, 1 gives true and 2
        // gives false, so a missing "visible" key survives parceling as null instead of becoming
        // false.
        byte tmpVisible = in.readByte();
        visible = tmpVisible == 0 ? null : tmpVisible == 1;
        text = in.readParcelable(Text.class.getClassLoader());
    }

    public static final Creator<MyProfile> CREATOR = new Creator<MyProfile>() {
        @Override
        public MyProfile createFromParcel(Parcel in) {
            return new MyProfile(in);
        }

        @Override
        public MyProfile[] newArray(int size) {
            return new MyProfile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (visible == null ? 0 : visible ? 1 : 2));
        dest.writeParcelable(text, flags);
    }
}
