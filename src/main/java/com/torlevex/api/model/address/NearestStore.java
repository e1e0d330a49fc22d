package com.torlevex.api.model.address;

import app.core.common.shared.support.util.JsonExposed;
import app.core.common.shared.support.util.JsonName;

/**
 * Area, city and store ids from JSON. Any id that is never set stays 0.
 */
public class NearestStore {

    @JsonExposed
    @JsonName("areaId")
    private int areaId;

    @JsonExposed
    @JsonName("cityId")
    private int cityId;

    @JsonExposed
    @JsonName("storeId")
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

    /**
     * Only stores the value; there is no check against the area or city ids.
     */
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }


}
