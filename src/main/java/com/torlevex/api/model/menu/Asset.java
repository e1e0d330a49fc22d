/*
 * Describes one media item of a menu entry as five strings: source, display image, alternative
 * text, resolution and type, filled by Gson or by the four-argument constructor. Instances move
 * between components as Parcelables, so the parcel constructor and writeToParcel must list the
 * five strings in the same order: src, displayImg, alt, resolution, type.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Asset implements Parcelable {

    @SerializedName("src")
    @Expose
    private String src;
    @SerializedName("displayImg")
    @Expose
    private String displayImg;
    @SerializedName("alt")
    @Expose
    private String alt;
    @SerializedName("resolution")
    @Expose
    private String resolution;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Builds an asset in code; displayImg stays null until setDisplayImg is called.
     */
    public Asset(String src, String alt, String resolution, String type) {
        this.src = src;
        this.alt = alt;
        this.resolution = resolution;
        this.type = type;
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. Swapping two lines would
     * put, for example, the alt text into displayImg.
     */
    public Asset(Parcel in) {
        src = in.readString();
        displayImg = in.readString();
        alt = in.readString();
        resolution = in.readString();
        type = in.readString();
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

    public String getSrc() {
        return src;
    }

    public String getAlt() {
        return alt;
    }

    public String getResolution() {
        return resolution;
    }

    public String getType() {
        return type;
    }

    public String getDisplayImg() {
        return displayImg;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDisplayImg(String displayImg) {
        this.displayImg = displayImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field needs a read at the same position in the parcel constructor.
        dest.writeString(src);
        dest.writeString(displayImg);
        dest.writeString(alt);
        dest.writeString(resolution);
        dest.writeString(type);
    }
}
