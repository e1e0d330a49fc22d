/*
 * Describes one saved payment card as mapped by Gson: brand, card number, expiry, issuer, country,
 * token, mode, type, a subscription and lightning-pay flags. Two fields, defaultValue and
 * viewType, carry neither @Expose nor @SerializedName. A Gson set to honour @Expose skips them,
 * and otherwise they map only from keys spelled exactly like the field names. In practice they are
 * set through their setters after parsing. Every other member is a plain getter or setter.
 */
package com.torlevex.api.model.savedcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavedCard {

    @Expose
    @SerializedName("brand")
    private String brand;
    @Expose
    @SerializedName("cardNo")
    private String cardNo;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    @Expose
    @SerializedName("countryName")
    private String countryName;
    private int defaultValue;
    @Expose
    @SerializedName("enableLightningPayInNextPay")
    private int enableLightningPayInNextPay;
    @Expose
    @SerializedName("expiryMonth")
    private String expiryMonth;
    @Expose
    @SerializedName("expiryYear")
    private String expiryYear;
    @Expose
    @SerializedName("issuerName")
    private String issuerName;
    @Expose
    @SerializedName("last4")
    private String last4;
    @Expose
    @SerializedName("mode")
    private String mode;
    @Expose
    @SerializedName("subscription")
    private Subsciption subscription;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Like defaultValue, it has no annotations and stays 0 until setViewType is called, unless
     * parsing maps it by field name.
     */
    private int viewType;

    /**
     * The class has an implicit no-arg constructor, so Gson runs this initializer and a card whose
     * JSON lacks "isLightningBlocked" keeps 2. That lets callers tell an absent key apart from an
     * explicit 0 sent by the server.
     */
    @Expose
    @SerializedName("isLightningBlocked")
    private int isLightningBlocked = 2;

    public String getBrand() {
        return brand;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public int getEnableLightningPayInNextPay() {
        return enableLightningPayInNextPay;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    /**
     * Returns 2 for cards parsed without the key, as set by the field initializer.
     */
    public int getIsLightningBlocked() { return isLightningBlocked; }

    public String getIssuerName() {
        return issuerName;
    }

    public String getLast4() {
        return last4;
    }

    public String getMode() {
        return mode;
    }

    public Subsciption getSubscription() {
        return subscription;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public int getViewType() {
        return viewType;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setEnableLightningPayInNextPay(int enableLightningPayInNextPay) {
        this.enableLightningPayInNextPay = enableLightningPayInNextPay;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setIsLightningBlocked(int isLightningBlocked) {
        this.isLightningBlocked = isLightningBlocked;
    }

    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSubscription(Subsciption subscription) {
        this.subscription = subscription;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
