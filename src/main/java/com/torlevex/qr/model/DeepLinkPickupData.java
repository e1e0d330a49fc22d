/*
 * Carries the data of a pickup deep link, filled by Gson from JSON and passed between Android
 * components as a Parcelable. Outside Gson and parcelling it is read-only: there are getters but
 * no setters. isStoreId tells callers whether storeId holds a store id or a store code; the other
 * fields are strings passed on as read.
 */
package com.torlevex.qr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A pickup link opened from outside the app: the country and the store it names (by id, or by
 * code when isStoreId is false), the order type, and a coupon and details for the order. It rides
 * in the home's intent (extra "deepLinkData").
 */
public class DeepLinkPickupData implements Parcelable {

    public static final Creator<DeepLinkPickupData> CREATOR = new Creator<DeepLinkPickupData>() {
        @Override
        public DeepLinkPickupData createFromParcel(Parcel in) {
            return new DeepLinkPickupData(in);
        }

        @Override
        public DeepLinkPickupData[] newArray(int size) {
            return new DeepLinkPickupData[size];
        }
    };

    @Expose
    @SerializedName("countryId")
    private String countryId;
    @Expose
    @SerializedName("storeId")
    private String storeId;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("isStoreId")
    private boolean isStoreId;
    @Expose
    @SerializedName("autoApplyCoupon")
    private String autoApplyCoupon;
    @Expose
    @SerializedName("extraDetails")
    private String extraDetails;

    /**
     * Gson uses this no-argument constructor, then sets the fields by reflection.
     */
    public DeepLinkPickupData() {
    }

    /**
     * Reads the six fields in the exact order writeToParcel writes them; the boolean sits between
     * type and autoApplyCoupon, so moving it on one side shifts every later string.
     */
    protected DeepLinkPickupData(Parcel in) {
        countryId = in.readString();
        storeId = in.readString();
        type = in.readString();
        // Any non-zero byte reads as true, matching the 1 written for true and 0 for false.
        isStoreId = in.readByte() != 0;
        autoApplyCoupon = in.readString();
        extraDetails = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryId);
        dest.writeString(storeId);
        dest.writeString(type);
        // Stored as one byte, 1 for true and 0 for false, the form the Parcel constructor reads
        // back.
        dest.writeByte((byte) (isStoreId ? 1 : 0));
        dest.writeString(autoApplyCoupon);
        dest.writeString(extraDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getType() {
        return type;
    }

    public boolean isStoreId() {
        return isStoreId;
    }

    public String getAutoApplyCoupon() {
        return autoApplyCoupon;
    }

    public String getExtraDetails() {
        return extraDetails;
    }
}
