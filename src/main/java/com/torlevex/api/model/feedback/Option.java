/*
 * Describes one feedback option as Gson reads it: a label in Arabic and in English, plus separate
 * lists of sub-option strings for each language under the keys subOptions_en and subOptions_ar.
 * Nothing in the code links the two lists, so their lengths and order are only as consistent as
 * the JSON sent.
 */
package com.torlevex.api.model.feedback;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Option {
    @Expose

    @SerializedName("label_ar")
    private String labelAr;
    @Expose

    @SerializedName("label_en")
    private String labelEn;
    @Expose

    @SerializedName("subOptions_en")
    private List<String> subOptionsEn = null;
    @Expose

    @SerializedName("subOptions_ar")
    private List<String> subOptionsAr = null;

    public String getLabelAr() {
        return labelAr;
    }

    public String getLabelEn() {
        return labelEn;
    }

    public List<String> getSubOptionsAr() {
        return subOptionsAr;
    }

    public List<String> getSubOptionsEn() {
        return subOptionsEn;
    }

    public void setLabelAr(String labelAr) {
        this.labelAr = labelAr;
    }

    public void setLabelEn(String labelEn) {
        this.labelEn = labelEn;
    }

    public void setSubOptionsAr(List<String> subOptionsAr) {
        this.subOptionsAr = subOptionsAr;
    }

    public void setSubOptionsEn(List<String> subOptionsEn) {
        this.subOptionsEn = subOptionsEn;
    }
}
