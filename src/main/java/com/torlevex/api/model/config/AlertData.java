/*
 * Holds an alert's title, message and a list of Attributes objects from the JSON keys "title",
 * "msg" and "attributes", and carries them as a Parcelable. The attributes travel as a typed list:
 * each element is written by its own writeToParcel and rebuilt by Attributes.CREATOR. That format
 * must stay in step with this class.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmeno.common.base_response.Attributes;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AlertData implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("msg")
    private String msg;

    @SerializedName("attributes")
    private List<Attributes> attributes;

    /**
     * Reads title, msg, then the attributes, the same order writeToParcel uses.
     */
    public AlertData(Parcel in) {
        title = in.readString();
        msg = in.readString();
        // An attributes list that writeTypedList wrote as null reads back as null, not as an empty
        // list.
        attributes = in.createTypedArrayList(Attributes.CREATOR);
    }

    public static final Creator<AlertData> CREATOR = new Creator<AlertData>() {
        @Override
        public AlertData createFromParcel(Parcel in) {
            return new AlertData(in);
        }

        @Override
        public AlertData[] newArray(int size) {
            return new AlertData[size];
        }
    };

    public List<Attributes> getAttributes() {
        return attributes;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public void setAttributes(List<Attributes> attributes) {
        this.attributes = attributes;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
        dest.writeString(msg);
        // A new field must go at the same position here and in the Parcel constructor, or every
        // later read lands on the wrong value.
        dest.writeTypedList(attributes);
    }
}
