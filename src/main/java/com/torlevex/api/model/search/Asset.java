/*
 * Holds a tag's two image links, one for its default state and one for its selected state, read
 * from the JSON keys "default" and "selected" and parcelable for passing between Android
 * components.
 */
package com.torlevex.api.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Asset implements Parcelable {
    @Expose
    @SerializedName("default")
    private String defaultLink;

    @Expose
    @SerializedName("selected")
    private String selectedLink;

    /**
     * Reads defaultLink and then selectedLink, the same order writeToParcel writes them. This is
     * the only constructor, and CREATOR uses it.
     */
    public Asset(Parcel in) {
        defaultLink = in.readString();
        selectedLink = in.readString();
    }

    public String getDefaultLink() {
        return defaultLink;
    }

    public String getSelectedLink() {
        return selectedLink;
    }

    public void setDefaultLink(String defaultLink) {
        this.defaultLink = defaultLink;
    }

    public void setSelectedLink(String selectedLink) {
        this.selectedLink = selectedLink;
    }

    public static final Creator<Asset> CREATOR = new Creator<Asset>() {
        @Override
        public Asset createFromParcel(Parcel in) {
            return new Asset(in);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Both links are written as strings, which may be null, so an absent link comes back as
        // null after unparceling.
        parcel.writeString(defaultLink);
        parcel.writeString(selectedLink);
    }
}
