/*
 * Record that Gson fills from a JSON response: identifiers, contact details, integer and Boolean
 * flags, two timestamps and a nested Consents object. Every field is a String or a boxed type, so
 * any key missing from the JSON leaves its field null. Numeric flags such as emailVerified or
 * isGuest must be null-checked before unboxing. Unlike Consents, this class is not Parcelable; it
 * only stores values through getters and setters.
 */
package com.torlevex.api.model.marketing_consent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketingConsentResponse {

    /**
     * Mapped from the JSON key "_id", so the Java name differs from the key that Gson matches;
     * changing the annotation changes which key is read.
     */
    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("brand")
    private String brand;
    @Expose
    @SerializedName("cartId")
    private String cartId;
    /**
     * Nested object parsed with Consents' own mapping; it is null when absent, so call
     * getMarketing on it only after a null check.
     */
    @Expose
    @SerializedName("consents")
    private Consents consents;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * Kept as a Long exactly as received; nothing here converts it to a date or checks its unit.
     */
    @Expose
    @SerializedName("createdAt")
    private Long createdAt;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * An Integer rather than a Boolean, so the JSON carries a number here; what each value means
     * is decided by the code that reads it.
     */
    @Expose
    @SerializedName("emailVerified")
    private Integer emailVerified;
    /**
     * Stored apart from phnNo and cCode; nothing here builds one from the others, so they can
     * disagree if they are set independently.
     */
    @Expose
    @SerializedName("fullPhnNo")
    private String fullPhnNo;
    @Expose
    @SerializedName("isGuest")
    private Integer isGuest;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("medium")
    private String medium;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * This Boolean and blockedLightning stay null when their keys are absent, a third state that
     * callers must handle.
     */
    @Expose
    @SerializedName("newWebsiteCreate")
    private Boolean newWebsiteCreate;
    @Expose
    @SerializedName("payMethod")
    private Integer payMethod;
    @Expose
    @SerializedName("phnNo")
    private String phnNo;
    @Expose
    @SerializedName("phnVerified")
    private Integer phnVerified;
    @Expose
    @SerializedName("profileStep")
    private Integer profileStep;
    @Expose
    @SerializedName("socialKey")
    private String socialKey;
    /**
     * Like createdAt, it is passed through untouched.
     */
    @Expose
    @SerializedName("updatedAt")
    private Long updatedAt;

    @Expose
    @SerializedName("blockedLightning")
    private Boolean blockedLightning;

    /**
     * Its accessors are named getcCode and setcCode, keeping the lowercase c of the field name.
     */
    @Expose
    @SerializedName("cCode")
    private String cCode;

    /**
     * Each getter returns the stored reference as-is; for consents this is the same object, so
     * changes made through it affect this response.
     */
    public Boolean getBlockedLightning() {
        return blockedLightning;
    }

    public String getBrand() {
        return brand;
    }

    public String getCartId() {
        return cartId;
    }

    public Consents getConsents() {
        return consents;
    }

    public String getCountry() {
        return country;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public Integer getEmailVerified() {
        return emailVerified;
    }

    public String getFullPhnNo() {
        return fullPhnNo;
    }

    public String getId() {
        return id;
    }

    public Integer getIsGuest() {
        return isGuest;
    }

    public String getLanguage() {
        return language;
    }

    public String getMedium() {
        return medium;
    }

    public String getName() {
        return name;
    }

    public Boolean getNewWebsiteCreate() {
        return newWebsiteCreate;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public Integer getPhnVerified() {
        return phnVerified;
    }

    public Integer getProfileStep() {
        return profileStep;
    }

    public String getSocialKey() {
        return socialKey;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public String getcCode() {
        return cCode;
    }

    public void setBlockedLightning(Boolean blockedLightning) {
        this.blockedLightning = blockedLightning;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setConsents(Consents consents) {
        this.consents = consents;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(Integer emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setFullPhnNo(String fullPhnNo) {
        this.fullPhnNo = fullPhnNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGuest(Integer isGuest) {
        this.isGuest = isGuest;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewWebsiteCreate(Boolean newWebsiteCreate) {
        this.newWebsiteCreate = newWebsiteCreate;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public void setPhnVerified(Integer phnVerified) {
        this.phnVerified = phnVerified;
    }

    public void setProfileStep(Integer profileStep) {
        this.profileStep = profileStep;
    }

    public void setSocialKey(String socialKey) {
        this.socialKey = socialKey;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }

}
