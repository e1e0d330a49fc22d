/*
 * Holds a price config string with a long expiry time, mapped by Gson from the JSON keys in the
 * annotations and passed as a Parcelable. Unlike MenuConfigModel, the expiry here is a primitive
 * long, so it is never null and is written without a presence flag, and a missing JSON value stays
 * 0. The Parcel constructor reads the string and then the long, matching writeToParcel.
 */
package com.torlevex.api.model.dpod;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceConfigModel implements Parcelable {

    @Expose
    @SerializedName("priceConfig")
    private String priceConfig;

    @Expose
    @SerializedName("expiryTime")
    private long expiryTime;

    public PriceConfigModel(Parcel in) {
        priceConfig = in.readString();
        expiryTime = in.readLong();
    }

    public static final Creator<PriceConfigModel> CREATOR = new Creator<PriceConfigModel>() {
        @Override
        public PriceConfigModel createFromParcel(Parcel in) {
            return new PriceConfigModel(in);
        }

        @Override
        public PriceConfigModel[] newArray(int size) {
            return new PriceConfigModel[size];
        }
    };

    public long getExpiryTime() {
        return expiryTime;
    }

    public String getPriceConfig() {
        return priceConfig;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setPriceConfig(String priceConfig) {
        this.priceConfig = priceConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(priceConfig);
        parcel.writeLong(expiryTime);
    }
}
