package com.torlevex.api.model.map_based_pickup;

import app.common.Exposed;
import app.common.JsonField;

/**
 * Per-store action flags, not a list of stores. All fields are boxed Boolean and null until set,
 * and unboxing a null throws NullPointerException.
 */
public class Stores {
    @Exposed
    @JsonField("enableGetDirection")
    private Boolean enableGetDirection;
    @Exposed
    @JsonField("enableCalling")
    private Boolean enableCalling;
    @Exposed
    @JsonField("showOfflineStores")
    private Boolean showOfflineStores;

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
