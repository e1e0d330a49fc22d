package com.torlevex.api.model.checkoutapi;

import com.torlevex.preference.CountryPrefManager;

import java.util.List;

import app.common.n52;
import app.common.vr6;

/**
 * Clone support copies references only. A clone shares its paymentModes list with the original.
 */
public class MethodsData implements Cloneable {

    @n52
    @vr6("id")
    private Integer id;

    @n52
    @vr6("paymentModes")
    private List<PaymentModes> paymentModes;

    @n52
    @vr6("type")
    private String type;

    @n52
    @vr6("active")
    private int active;

    @n52
    @vr6("name")
    private String name;

    @n52
    @vr6("termsEn")
    private String termsEn;

    @n52
    @vr6("termsAr")
    private String termsAr;

    @n52
    @vr6("image")
    private String image;

    @n52
    @vr6("offerEn")
    private String offerEn;

    @n52
    @vr6("offerAr")
    private String offerAr;

    @n52
    @vr6("default")
    private Integer defaultValue;

    @n52
    @vr6("gateway")
    private String gateway;

    @n52
    @vr6("gatewayMerchantId")
    private String gatewayMerchantId;

    @n52
    @vr6("merchantName")
    private String merchantName;

    @n52
    @vr6("merchantId")
    private String merchantId;

    @n52
    @vr6("merchantOrigin")
    private String merchantOrigin;

    @n52
    @vr6("orderCategory")
    private String orderCategory;

    private boolean termsOpen;

    /**
     * super.clone() already copies every field, termsOpen included. The setters below reassign the
     * same references, so this stays a shallow copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        MethodsData obj = (MethodsData) super.clone();
        // Shares the same list object. Adding to or removing from the clone's list also changes
        // the original's.
        obj.setPaymentModes(paymentModes);
        obj.setOrderCategory(orderCategory);
        obj.setTermsOpen(termsOpen);
        obj.setTermsEn(termsEn);
        obj.setTermsAr(termsAr);
        obj.setOfferEn(offerEn);
        obj.setOfferAr(offerAr);
        obj.setName(name);
        obj.setMerchantOrigin(merchantOrigin);
        obj.setMerchantId(merchantId);
        obj.setMerchantName(merchantName);
        obj.setType(type);
        obj.setActive(active);
        obj.setId(id);
        obj.setDefaultValue(defaultValue);
        obj.setGateway(gateway);
        obj.setGatewayMerchantId(gatewayMerchantId);
        obj.setImage(image);
        return obj;
    }

    public int getActive() {
        return active;
    }

    public Integer getDefaultValue() {
        return defaultValue;
    }

    public String getGateway() {
        return gateway;
    }

    public String getGatewayMerchantId() {
        return gatewayMerchantId;
    }

    /**
     * Maps a missing id to -1, so callers never unbox null. A real id of -1 looks the same as no
     * id.
     */
    public Integer getId() {
        return id == null ? -1 : id;
    }

    public String getImage() {
        return image;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantOrigin() {
        return merchantOrigin;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns offerAr when CountryPrefManager.b.a().A() is true, otherwise offerEn. There is no
     * fallback to the other language when the chosen text is null.
     */
    public String getOffer() {
        return CountryPrefManager.b.a().A() ? offerAr : offerEn;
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

    public List<PaymentModes> getPaymentModes() {
        return paymentModes;
    }

    /**
     * Uses the same language switch as getOffer. It returns termsAr or termsEn as stored, null
     * included.
     */
    public String getTerms() {
        return CountryPrefManager.b.a().A() ? termsAr : termsEn;
    }

    public String getTermsAr() {
        return termsAr;
    }

    public String getTermsEn() {
        return termsEn;
    }

    public String getType() {
        return type;
    }

    public boolean isTermsOpen() {
        return termsOpen;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setDefaultValue(Integer defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setGatewayMerchantId(String gatewayMerchantId) {
        this.gatewayMerchantId = gatewayMerchantId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantOrigin(String merchantOrigin) {
        this.merchantOrigin = merchantOrigin;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setPaymentModes(List<PaymentModes> paymentModes) {
        this.paymentModes = paymentModes;
    }

    public void setTermsAr(String termsAr) {
        this.termsAr = termsAr;
    }

    public void setTermsEn(String termsEn) {
        this.termsEn = termsEn;
    }

    public void setTermsOpen(boolean termsOpen) {
        this.termsOpen = termsOpen;
    }

    public void setType(String type) {
        this.type = type;
    }
}
