/*
 * Pair of strings that Gson reads from the keys "En" and "Ar", whose capital first letters differ
 * from the Java field names; either string is null if its key is missing.
 */
package com.torlevex.api.model.map_based_pickup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoresNearYouText {

    @Expose
    @SerializedName("En")
    private String en;

    @Expose
    @SerializedName("Ar")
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
