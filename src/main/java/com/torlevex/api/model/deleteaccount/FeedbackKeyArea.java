/*
 * Pairs a key area string sent by the server with a selected flag that exists only on screen. Both
 * go through the Parcel, so the user's pick survives being passed between Android components.
 */
package com.torlevex.api.model.deleteaccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One area a user can pick as the reason for deleting the account ("feedbackKeyAreas");
 * selected marks the user's pick on screen and is not in the JSON.
 */
public class FeedbackKeyArea implements Parcelable {

    @Expose
    @SerializedName("keyArea")
    private String keyArea;
    private boolean selected;

    public static final Creator<FeedbackKeyArea> CREATOR = new Creator<FeedbackKeyArea>() {
        @Override
        public FeedbackKeyArea createFromParcel(Parcel in) {
            return new FeedbackKeyArea(in);
        }

        @Override
        public FeedbackKeyArea[] newArray(int size) {
            return new FeedbackKeyArea[size];
        }
    };

    public FeedbackKeyArea() {
    }

    /**
     * Reads keyArea, then selected as one byte where any non-zero value means true, in the same
     * order writeToParcel writes them.
     */
    public FeedbackKeyArea(Parcel in) {
        keyArea = in.readString();
        selected = in.readByte() != 0;
    }

    public String getKeyArea() {
        return keyArea;
    }

    public void setKeyArea(String keyArea) {
        this.keyArea = keyArea;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyArea);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
