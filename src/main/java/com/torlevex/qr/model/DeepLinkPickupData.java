package com.torlevex.qr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A pickup link opened from outside the app: the country and the store it names (by id, or by
 * code when isStoreId is false), the order type, and a coupon and details for the order.
 */
public class DeepLinkPickupData {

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
