package com.torlevex.api.model.map_based_pickup;

import app.common.Exposed;
import app.common.JsonField;

public class StoresNearYouText {

    @Exposed
    @JsonField("En")
    private String en;

    @Exposed
    @JsonField("Ar")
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
