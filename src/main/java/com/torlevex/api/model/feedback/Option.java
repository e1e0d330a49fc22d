package com.torlevex.api.model.feedback;

import java.util.List;

import app.common.n52;
import app.common.vr6;

/**
 * Holds a label and sub-option lists in English and Arabic. Nothing ties the lengths of the two
 * lists together.
 */
public class Option {
    @n52

    @vr6("label_ar")
    private String labelAr;
    @n52

    @vr6("label_en")
    private String labelEn;
    /**
     * Both lists stay null until set, not empty. The getters return the stored lists themselves.
     */
    @n52

    @vr6("subOptions_en")
    private List<String> subOptionsEn = null;
    @n52

    @vr6("subOptions_ar")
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
