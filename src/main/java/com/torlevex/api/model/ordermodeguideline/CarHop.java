package com.torlevex.api.model.ordermodeguideline;

import app.common.n52;
import app.common.vr6;

/**
 * Same shape as PickUp and OrderModeGuidelineData, holding the Ar and En fields.
 */
public class CarHop {
    @n52
    @vr6("Ar")
    private Ar ar;
    @n52
    @vr6("En")
    private En en;

    public Ar getAr() {
        return ar;
    }

    public En getEn() {
        return en;
    }

    public void setAr(Ar ar) {
        this.ar = ar;
    }

    public void setEn(En en) {
        this.en = en;
    }
}
