/*
 * Describes one payment method offered at checkout, as parsed by Gson. It holds the method's id,
 * type, gateway and merchant details, the payment modes under it, and terms and offer text in
 * English and Arabic. getTerms and getOffer ask the CountryPrefManager singleton for the current
 * language on every call, so their result follows a language change without re-parsing. clone
 * yields a shallow copy that also carries termsOpen, the only field without Gson annotations.
 */
package com.torlevex.api.model.checkoutapi;

import com.torlevex.preference.CountryPrefManager;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MethodsData implements Cloneable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("paymentModes")
    private List<PaymentModes> paymentModes;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * A plain int, so a missing key leaves 0, while id and defaultValue are Integer and stay null.
     */
    @Expose
    @SerializedName("active")
    private int active;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("termsEn")
    private String termsEn;

    @Expose
    @SerializedName("termsAr")
    private String termsAr;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("offerEn")
    private String offerEn;

    @Expose
    @SerializedName("offerAr")
    private String offerAr;

    @Expose
    @SerializedName("default")
    private Integer defaultValue;

    @Expose
    @SerializedName("gateway")
    private String gateway;

    @Expose
    @SerializedName("gatewayMerchantId")
    private String gatewayMerchantId;

    @Expose
    @SerializedName("merchantName")
    private String merchantName;

    @Expose
    @SerializedName("merchantId")
    private String merchantId;

    @Expose
    @SerializedName("merchantOrigin")
    private String merchantOrigin;

    @Expose
    @SerializedName("orderCategory")
    private String orderCategory;

    /**
     * Carries no Gson annotations, and it is set only through setTermsOpen or copied by clone.
     */
    private boolean termsOpen;

    /**
     * Cannot actually throw here because the class implements Cloneable, but callers must still
     * handle the declared exception.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone already copies every field, and the setter calls that follow reassign the
        // same references. The copy and the original therefore share one paymentModes list, and
        // changes to it show through both.
        MethodsData obj = (MethodsData) super.clone();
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
     * Maps a missing id to -1, so a JSON object without an id returns -1 rather than null, and
     * callers never unbox null.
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
     * Returns offerAr when CountryPrefManager isArabic() is true, otherwise offerEn. There is no
     * fallback to the other language when the chosen text is null.
     */
    public String getOffer() {
        return CountryPrefManager.Companion.getInstance().isArabic() ? offerAr : offerEn;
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
     * Makes the same language choice as getOffer, returning termsAr or termsEn as is with no
     * fallback when the chosen text is null.
     */
    public String getTerms() {
        return CountryPrefManager.Companion.getInstance().isArabic() ? termsAr : termsEn;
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
