/*
 * Describes one payment mode as delivered in JSON and read by Gson: an id and name, integer flags
 * for active, not-clickable and default, a sequence number, terms and offer text in English and
 * Arabic variants, and an order category. It is a plain holder with no Parcelable support, so it
 * only moves through JSON or direct references.
 */
package com.torlevex.api.model.checkoutapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentModes {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as an int like notClickable and defaultPayment, so the JSON carries these flags as
     * numbers; an absent key leaves 0.
     */
    @SerializedName("active")
    @Expose
    private int active;
    @SerializedName("notClickable")
    @Expose
    private int notClickable;
    /**
     * The JSON key is "default", a Java keyword, so the field takes another name and
     * SerializedName maps it.
     */
    @SerializedName("default")
    @Expose
    private int defaultPayment;
    /**
     * Stored as delivered; nothing here sorts modes by it.
     */
    @SerializedName("sequence")
    @Expose
    private int sequence;

    /**
     * Terms and offers each come as an En/Ar pair of separate strings, and a key missing from the
     * JSON leaves its string null.
     */
    @SerializedName("termsEn")
    @Expose
    private String termsEn;

    @SerializedName("termsAr")
    @Expose
    private String termsAr;

    @SerializedName("offerAr")
    @Expose
    private String offerAr;

    @SerializedName("offerEn")
    @Expose
    private String offerEn;

    @SerializedName("orderCategory")
    @Expose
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
