/*
 * Holds one price entry, made of a key, a float price and a price config string, read by Gson from
 * the JSON keys in the annotations and passed as a Parcelable. The Parcel constructor reads the
 * three fields in the same order writeToParcel writes them: string, float, string. Changing either
 * side alone mixes up the values. CREATOR rebuilds single instances and arrays for the framework.
 */
package com.torlevex.api.model.dpod;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuPriceModel implements Parcelable {

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("price")
    private float price;

    @Expose
    @SerializedName("priceConfig")
    private String priceConfig;

    public MenuPriceModel(Parcel in) {
        key = in.readString();
        price = in.readFloat();
        priceConfig = in.readString();
    }

    public static final Creator<MenuPriceModel> CREATOR = new Creator<MenuPriceModel>() {
        @Override
        public MenuPriceModel createFromParcel(Parcel in) {
            return new MenuPriceModel(in);
        }

        @Override
        public MenuPriceModel[] newArray(int size) {
            return new MenuPriceModel[size];
        }
    };

    public String getKey() {
        return key;
    }

    public float getPrice() {
        return price;
    }

    public String getPriceConfig() {
        return priceConfig;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPrice(float price) {
        this.price = price;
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
        parcel.writeString(key);
        parcel.writeFloat(price);
        parcel.writeString(priceConfig);
    }
}
