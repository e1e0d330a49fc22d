/*
 * Three optional Boolean switches for store entries, each filled by Gson from its matching key; a
 * missing key leaves null, which is neither true nor false, so each caller must pick its own
 * default.
 */
package com.torlevex.api.model.map_based_pickup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stores {
    @Expose
    @SerializedName("enableGetDirection")
    private Boolean enableGetDirection;
    @Expose
    @SerializedName("enableCalling")
    private Boolean enableCalling;
    @Expose
    @SerializedName("showOfflineStores")
    private Boolean showOfflineStores;

    /**
     * Returns the boxed value; unboxing it straight into a boolean throws when the key was absent.
     */
    public Boolean getEnableCalling() {
        return enableCalling;
    }

    public Boolean getEnableGetDirection() {
        return enableGetDirection;
    }

    public Boolean getShowOfflineStores() {
        return showOfflineStores;
    }

    public void setEnableCalling(Boolean enableCalling) {
        this.enableCalling = enableCalling;
    }

    public void setEnableGetDirection(Boolean enableGetDirection) {
        this.enableGetDirection = enableGetDirection;
    }

    public void setShowOfflineStores(Boolean showOfflineStores) {
        this.showOfflineStores = showOfflineStores;
    }

}
