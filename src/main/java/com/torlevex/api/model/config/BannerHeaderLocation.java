/*
 * Holds a title and an action string from the JSON keys "title" and "action", and carries them as
 * a Parcelable with title first and action second.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerHeaderLocation implements Parcelable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("action")
    private String action;

    /**
     * Leaves both strings null until the setters are called.
     */
    public BannerHeaderLocation() {
    }

    /**
     * Reads title then action, matching writeToParcel. Since both are strings, swapping the order
     * on one side would not fail; the two values would just trade places.
     */
    public BannerHeaderLocation(Parcel in) {
        title = in.readString();
        action = in.readString();
    }

    public static final Creator<BannerHeaderLocation> CREATOR = new Creator<BannerHeaderLocation>() {
        @Override
        public BannerHeaderLocation createFromParcel(Parcel in) {
            return new BannerHeaderLocation(in);
        }

        @Override
        public BannerHeaderLocation[] newArray(int size) {
            return new BannerHeaderLocation[size];
        }
    };

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(action);
    }
}
