package com.torlevex.qr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A pickup link opened from outside the app: the country and the store it names. */
public class DeepLinkPickupData {

    @Expose
    @SerializedName("countryId")
    private String countryId;
    @Expose
    @SerializedName("storeId")
    private String storeId;

    public String getCountryId() {
        return countryId;
    }

    public String getStoreId() {
        return storeId;
    }
}
