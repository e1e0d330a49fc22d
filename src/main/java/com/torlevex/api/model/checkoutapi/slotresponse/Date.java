/*
 * Holds one selectable date for slot data: a long value and a nullable default marker, both read
 * by Gson.
 */
package com.torlevex.api.model.checkoutapi.slotresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Date {
    @SerializedName("value")
    @Expose
    private long value;
    /**
     * Boolean rather than boolean, so an absent "default" key stays null, distinct from false.
     */
    @SerializedName("default")
    @Expose
    private Boolean _default;

    public Boolean getDefault() {
        return _default;
    }

    public long getValue() {
        return value;
    }

    public void setDefault(Boolean defaultDate) {
        this._default = defaultDate;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
