/*
 * Holds one native display message (call to action, image URL, time interval, position, title,
 * text and a display type). Gson fills it from the JSON keys given by @SerializedName, and Android
 * passes it between components as a Parcel. The Parcel constructor reads the seven fields back in
 * exactly the order writeToParcel writes them. timeInterval is the only long among six strings, so
 * adding or moving a field means changing both methods together. CREATOR is how the Android
 * runtime rebuilds the object from a Parcel, and the setters let callers change any field after
 * either kind of creation.
 */
package com.torlevex.api.model.nativeDisplay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CTNativeDisplayMessage implements Parcelable, ICTNativeModel{
    @SerializedName("cta")
    @Expose
    private String cta;

    @SerializedName("imageurl")
    @Expose
    private String imageUrl;

    @SerializedName("timeinterval")
    @Expose
    private long timeInterval;

    @SerializedName("position")
    @Expose
    private String position;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("ctNativeDisplayType")
    @Expose
    private String ctNativeDisplayType;

    /**
     * The order here must match writeToParcel: cta, imageUrl, timeInterval, position, title,
     * message, ctNativeDisplayType. Reading a string where the long was written would shift every
     * later value.
     */
    public CTNativeDisplayMessage(Parcel in) {
        cta = in.readString();
        imageUrl = in.readString();
        timeInterval = in.readLong();
        position = in.readString();
        title = in.readString();
        message = in.readString();
        ctNativeDisplayType = in.readString();
    }

    /**
     * Required static field for Parcelable. createFromParcel hands the parcel to the Parcel
     * constructor, and newArray gives an empty typed array of the requested size for the runtime
     * to fill.
     */
    public static final Creator<CTNativeDisplayMessage> CREATOR = new Creator<CTNativeDisplayMessage>() {
        @Override
        public CTNativeDisplayMessage createFromParcel(Parcel in) {
            return new CTNativeDisplayMessage(in);
        }

        @Override
        public CTNativeDisplayMessage[] newArray(int size) {
            return new CTNativeDisplayMessage[size];
        }
    };

    public String getCtNativeDisplayType() {
        return ctNativeDisplayType;
    }

    public String getCta() {
        return cta;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getPosition() {
        return position;
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public String getTitle() {
        return title;
    }

    public void setCtNativeDisplayType(String ctNativeDisplayType) {
        this.ctNativeDisplayType = ctNativeDisplayType;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cta);
        dest.writeString(imageUrl);
        dest.writeLong(timeInterval);
        dest.writeString(position);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(ctNativeDisplayType);
    }
}
