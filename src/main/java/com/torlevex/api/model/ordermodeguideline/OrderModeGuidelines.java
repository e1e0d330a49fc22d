package com.torlevex.api.model.ordermodeguideline;

import app.common.n52;
import app.common.vr6;

public class OrderModeGuidelines {
    /**
     * Boxed Boolean, so an absent flag stays null and callers must handle null apart from false.
     */
    @n52
    @vr6("enabled")
    private Boolean enabled;
    @n52
    @vr6("modes")
    private Modes modes;

    public Boolean getEnabled() {
        return enabled;
    }

    public Modes getModes() {
        return modes;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setModes(Modes modes) {
        this.modes = modes;
    }
}
