/*
 * Holds one name/value pair that Gson reads from the config JSON, with an optional shortName, and
 * carries it between screens as a Parcelable. All three fields are strings, so a numeric value
 * stays text until a caller converts it.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One name/value entry of the config lists (cart amounts, order statuses, payment methods);
 * shortName is the short label of a payment method.
 */
public class CartAmount implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("shortName")
    private String shortName;

    /**
     * newArray returns an array of nulls; only createFromParcel builds instances.
     */
    public static final Creator<CartAmount> CREATOR = new Creator<CartAmount>() {
        @Override
        public CartAmount createFromParcel(Parcel in) {
            return new CartAmount(in);
        }

        @Override
        public CartAmount[] newArray(int size) {
            return new CartAmount[size];
        }
    };

    public CartAmount() {
    }

    /**
     * Reads name, value and shortName in the order writeToParcel writes them; a field that was
     * null, as shortName is for an entry whose JSON has none, comes back null.
     */
    public CartAmount(Parcel in) {
        name = in.readString();
        value = in.readString();
        shortName = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Returns 0 because no file descriptors are parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(shortName);
    }
}
