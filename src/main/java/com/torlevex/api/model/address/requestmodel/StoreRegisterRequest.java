/*
 * Pairs a store and an area with the three address-category strings to form a request body for
 * Gson. Unlike the other address requests, it is not Parcelable. Its state is written only by the
 * constructor and the setters, and every getter returns a field as stored.
 */
package com.torlevex.api.model.address.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreRegisterRequest {
    @SerializedName("areaId")
    private int areaId;
    /**
     * This field is package-private, unlike the others, so classes in this package can also access
     * it directly instead of through getStoreId.
     */
    int storeId;
    @Expose
    @SerializedName("addressType")
    private String addressType;
    @Expose
    @SerializedName("addressSubType")
    private String addressSubType;
    @Expose
    @SerializedName("addressVia")
    private String addressVia;

    /**
     * storeId comes first and areaId fourth, between addressSubType and addressVia. Because both
     * are ints, swapping them compiles without error.
     */
    public StoreRegisterRequest(int storeId, String addressType, String addressSubType, int areaId, String addressVia) {
        this.storeId = storeId;
        this.addressType = addressType;
        this.addressSubType = addressSubType;
        this.areaId = areaId;
        this.addressVia = addressVia;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddressSubType() {
        return addressSubType;
    }

    public void setAddressSubType(String addressSubType) {
        this.addressSubType = addressSubType;
    }

    public String getAddressVia() {
        return addressVia;
    }

    public void setAddressVia(String addressVia) {
        this.addressVia = addressVia;
    }
}
