package com.torlevex.api.model.checkoutapi.slotresponse;

import app.common.n52;
import app.common.vr6;

/**
 * Shares its simple name with java.util.Date, so a file that needs both must qualify one.
 */
public class Date {
    @vr6("value")
    @n52
    private long value;
    /**
     * Boxed, so null stays distinct from false.
     */
    @vr6("default")
    @n52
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
