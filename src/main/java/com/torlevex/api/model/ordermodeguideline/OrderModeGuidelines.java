/*
 * Holds an enabled flag and the per-mode entries. enabled is a boxed Boolean, so it is null rather
 * than false when the JSON omits it, and unboxing it directly would then throw.
 */
package com.torlevex.api.model.ordermodeguideline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderModeGuidelines {
    @Expose
    @SerializedName("enabled")
    private Boolean enabled;
    @Expose
    @SerializedName("modes")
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
