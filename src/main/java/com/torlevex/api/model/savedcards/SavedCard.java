package com.torlevex.api.model.savedcards;

import lib.shared.core.common.util.support.Included;
import lib.shared.core.common.util.support.FieldName;

/**
 * One stored card as listed for the user, plus two fields set from code.
 */
public class SavedCard {

    @Included
    @FieldName("brand")
    private String brand;
    @Included
    @FieldName("cardNo")
    private String cardNo;
    @Included
    @FieldName("countryCode")
    private String countryCode;
    @Included
    @FieldName("countryName")
    private String countryName;
    /**
     * Has no annotations, unlike its neighbours. It starts at 0 and changes only through
     * setDefaultValue.
     */
    private int defaultValue;
    /**
     * An int flag, stored as given with no range check.
     */
    @Included
    @FieldName("enableLightningPayInNextPay")
    private int enableLightningPayInNextPay;
    /**
     * Month and year are kept as Strings. Nothing here parses or validates them, so callers must
     * convert before comparing.
     */
    @Included
    @FieldName("expiryMonth")
    private String expiryMonth;
    @Included
    @FieldName("expiryYear")
    private String expiryYear;
    @Included
    @FieldName("issuerName")
    private String issuerName;
    @Included
    @FieldName("last4")
    private String last4;
    @Included
    @FieldName("mode")
    private String mode;
    @Included
    @FieldName("subscription")
    private Subsciption subscription;
    @Included
    @FieldName("token")
    private String token;
    @Included
    @FieldName("type")
    private String type;

    /**
     * Has no annotations either. It starts at 0 and changes only through setViewType.
     */
    private int viewType;

    /**
     * Starts at 2, not 0, so a card created with new reports 2 until setIsLightningBlocked is
     * called. SavedCardModel holds a boolean under the same key.
     */
    @Included
    @FieldName("isLightningBlocked")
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
