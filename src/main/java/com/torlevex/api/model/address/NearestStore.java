/*
 * Holds the area, city and store ids that Gson maps from the JSON keys of the same names. No
 * constructor is declared, so each id is 0 until a setter or the JSON gives it a value.
 */
package com.torlevex.api.model.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearestStore {

    @Expose
    @SerializedName("areaId")
    private int areaId;

    @Expose
    @SerializedName("cityId")
    private int cityId;

    @Expose
    @SerializedName("storeId")
    private int storeId;

    public int getAreaId() {
        return areaId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }


}
