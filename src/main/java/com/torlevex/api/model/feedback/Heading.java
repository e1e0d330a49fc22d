/*
 * Holds one text in two languages, English under the JSON key En and Arabic under Ar, filled by
 * Gson; either field stays null when its key is missing.
 */
package com.torlevex.api.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Heading {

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
