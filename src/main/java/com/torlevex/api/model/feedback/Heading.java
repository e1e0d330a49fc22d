package com.torlevex.api.model.feedback;

import app.common.n52;
import app.common.vr6;

/**
 * Holds English and Arabic text, and either one may be null on its own.
 */
public class Heading {

    @n52
    @vr6("En")
    private String en;

    @n52
    @vr6("Ar")
    private String ar;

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
