package com.torlevex.api.model.feedback;

import app.common.n52;
import app.common.vr6;

/**
 * Holds English and Arabic variants. Nothing requires both to be set.
 */
public class Note {
    @n52

    @vr6("Ar")
    private String ar;
    @n52

    @vr6("En")
    private String en;

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
