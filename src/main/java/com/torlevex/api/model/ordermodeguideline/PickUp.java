/*
 * Holds the pickUp mode's Ar and En pair, with the same layout as CarHop. Either stays null when
 * its key is missing.
 */
package com.torlevex.api.model.ordermodeguideline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PickUp {

    @Expose
    @SerializedName("Ar")
    private Ar ar;
    @Expose
    @SerializedName("En")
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
