/*
 * Pairs a message with a list of Attributes taken from the JSON key "attributes", and can be
 * parcelled. The Parcel constructor reads the message and then the list, the same order
 * writeToParcel writes them.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmeno.common.base_response.Attributes;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The only constructor takes a Parcel, so other code cannot create an instance with a plain
 * no-argument call.
 */
public class CountryAlert implements Parcelable {
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @SerializedName("message")
    private String message;

    public List<Attributes> getAttributesList() {
        return attributesList;
    }

    public void setAttributesList(List<Attributes> attributesList) {
        this.attributesList = attributesList;
    }

    @SerializedName("attributes")
    private List<Attributes> attributesList;

    @Override
    public int describeContents() {
        return 0;
    }

    /*
     *
     * @param in  used to parcel data
     */

    public CountryAlert(Parcel in) {
        this.message=in.readString();
        // A null list written by writeTypedList reads back as null, not as an empty list.
        this.attributesList = in.createTypedArrayList(Attributes.CREATOR);
    }

    public static final Creator<CountryAlert> CREATOR = new Creator<CountryAlert>() {
        @Override
        public CountryAlert createFromParcel(Parcel in) {
            return new CountryAlert(in);
        }

        @Override
        public CountryAlert[] newArray(int size) {
            return new CountryAlert[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(message);
        parcel.writeTypedList(attributesList);
    }
}
