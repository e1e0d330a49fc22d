package com.torlevex.api.model.checkoutapi;

import app.common.n52;
import app.common.vr6;

/**
 * Plain holder for one payment mode. active, notClickable and defaultPayment are ints rather than
 * booleans, and no range is checked on them here.
 */
public class PaymentModes {
    @vr6("id")
    @n52
    private int id;
    @vr6("name")
    @n52
    private String name;
    @vr6("active")
    @n52
    private int active;
    @vr6("notClickable")
    @n52
    private int notClickable;
    /**
     * Java reserves the word default, so the field is named defaultPayment while the annotation
     * keeps "default".
     */
    @vr6("default")
    @n52
    private int defaultPayment;
    @vr6("sequence")
    @n52
    private int sequence;

    /**
     * Terms and offer text come as separate En and Ar fields. None is given a default, so each
     * getter can return null.
     */
    @vr6("termsEn")
    @n52
    private String termsEn;

    @vr6("termsAr")
    @n52
    private String termsAr;

    @vr6("offerAr")
    @n52
    private String offerAr;

    @vr6("offerEn")
    @n52
    private String offerEn;

    @vr6("orderCategory")
    @n52
    private String orderCategory ;

    public int getActive() {
        return active;
    }

    public int getDefaultPayment() {
        return defaultPayment;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNotClickable() {
        return notClickable;
    }

    public String getOfferAr() {
        return offerAr;
    }

    public String getOfferEn() {
        return offerEn;
    }

    public String getOrderCategory() {
        return orderCategory;
    }

    public int getSequence() {
        return sequence;
    }

    public String getTermsAr() {
        return termsAr;
    }

    public String getTermsEn() {
        return termsEn;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setDefaultPayment(int defaultPayment) {
        this.defaultPayment = defaultPayment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotClickable(int notClickable) {
        this.notClickable = notClickable;
    }

    public void setOfferAr(String offerAr) {
        this.offerAr = offerAr;
    }

    public void setOfferEn(String offerEn) {
        this.offerEn = offerEn;
    }

    public void setOrderCategory(String orderCategory) {
        this.orderCategory = orderCategory;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setTermsAr(String termsAr) {
        this.termsAr = termsAr;
    }

    public void setTermsEn(String termsEn) {
        this.termsEn = termsEn;
    }
}
