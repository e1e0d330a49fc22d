/*
 * Holds two strings that Gson reads from the JSON keys CONFIRM_LOCATION and SET_LOCATION. The
 * class parcels them as confirmLocation then iSetLocation, and the Parcel constructor restores
 * them in the same order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopUpMessage implements Parcelable {
    @Expose
    @SerializedName("CONFIRM_LOCATION")
    private String confirmLocation;

    /**
     * Filled from the key SET_LOCATION. The accessors are named getSetLocation and setSetLocation,
     * not after the field.
     */
    @Expose
    @SerializedName("SET_LOCATION")
    private String iSetLocation;




    /**
     * Both values are strings, so swapping these reads would not fail. Each value would land in
     * the other's field without any error.
     */
    public PopUpMessage(Parcel in) {
        confirmLocation = in.readString();
        iSetLocation = in.readString();
    }

    public static final Creator<PopUpMessage> CREATOR = new Creator<PopUpMessage>() {
        @Override
        public PopUpMessage createFromParcel(Parcel in) {
            return new PopUpMessage(in);
        }

        @Override
        public PopUpMessage[] newArray(int size) {
            return new PopUpMessage[size];
        }
    };

    public String getConfirmLocation() {
        return confirmLocation;
    }

    public void setConfirmLocation(String confirmLocation) {
        this.confirmLocation = confirmLocation;
    }

    public String getSetLocation() {
        return iSetLocation;
    }

    public void setSetLocation(String iSetLocation) {
        this.iSetLocation = iSetLocation;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor: confirmLocation first, then iSetLocation.
        dest.writeString(confirmLocation);
        dest.writeString(iSetLocation);
    }
}
