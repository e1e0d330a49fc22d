/*
 * Describes a deep link target as four strings, type, action, id and delimiter, filled by Gson
 * from JSON or rebuilt from an Android Parcel. The Parcel constructor and writeToParcel work as a
 * pair and must handle the fields in the same order, type, action, id, delimiter; a new field has
 * to be added at the same place in both.
 */
package com.torlevex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeeplinkAction implements Parcelable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("delimiter")
    private String delimiter;

    /**
     * Reads the fields back in the exact order writeToParcel writes them; any mismatch shifts
     * values into the wrong fields.
     */
    public DeeplinkAction(Parcel in) {
        type = in.readString();
        action = in.readString();
        id = in.readString();
        delimiter = in.readString();
    }

    /**
     * Lets Gson or other code create an empty instance and fill it afterwards through fields or
     * setters.
     */
    public DeeplinkAction() {
    }

    public static final Creator<DeeplinkAction> CREATOR = new Creator<DeeplinkAction>() {
        @Override
        public DeeplinkAction createFromParcel(Parcel in) {
            return new DeeplinkAction(in);
        }

        @Override
        public DeeplinkAction[] newArray(int size) {
            return new DeeplinkAction[size];
        }
    };

    public String getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeString(action);
        parcel.writeString(id);
        parcel.writeString(delimiter);
    }
}
