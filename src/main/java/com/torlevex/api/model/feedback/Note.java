/*
 * Holds an Arabic and an English string under the JSON keys Ar and En, filled by Gson; a missing
 * key leaves that field null.
 */
package com.torlevex.api.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Note {
    @Expose

    @SerializedName("Ar")
    private String ar;
    @Expose

    @SerializedName("En")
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
