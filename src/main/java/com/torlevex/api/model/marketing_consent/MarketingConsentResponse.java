package com.torlevex.api.model.marketing_consent;

import app.common.Exposed;
import app.common.JsonField;

/**
 * Response model with nested consents. This class itself is not Parcelable; only the nested
 * Consents is.
 */
public class MarketingConsentResponse {

    @Exposed
    @JsonField("_id")
    private String id;

    @Exposed
    @JsonField("brand")
    private String brand;
    @Exposed
    @JsonField("cartId")
    private String cartId;
    /**
     * Nested consents may be null when not set, so check it before calling getMarketing.
     */
    @Exposed
    @JsonField("consents")
    private Consents consents;
    @Exposed
    @JsonField("country")
    private String country;
    /**
     * createdAt and updatedAt are boxed Long and may be null. Check them before unboxing for
     * arithmetic or date conversion.
     */
    @Exposed
    @JsonField("createdAt")
    private Long createdAt;
    @Exposed
    @JsonField("email")
    private String email;
    /**
     * emailVerified, isGuest and phnVerified are kept as Integer rather than Boolean. They can be
     * null, and unboxing a null to int throws NullPointerException, so compare values instead.
     */
    @Exposed
    @JsonField("emailVerified")
    private Integer emailVerified;
    /**
     * fullPhnNo is stored separately from phnNo and cCode. This class never derives one from the
     * others, so each must be set on its own.
     */
    @Exposed
    @JsonField("fullPhnNo")
    private String fullPhnNo;
    @Exposed
    @JsonField("isGuest")
    private Integer isGuest;
    @Exposed
    @JsonField("language")
    private String language;
    @Exposed
    @JsonField("medium")
    private String medium;
    @Exposed
    @JsonField("name")
    private String name;
    @Exposed
    @JsonField("newWebsiteCreate")
    private Boolean newWebsiteCreate;
    @Exposed
    @JsonField("payMethod")
    private Integer payMethod;
    @Exposed
    @JsonField("phnNo")
    private String phnNo;
    @Exposed
    @JsonField("phnVerified")
    private Integer phnVerified;
    @Exposed
    @JsonField("profileStep")
    private Integer profileStep;
    @Exposed
    @JsonField("socialKey")
    private String socialKey;
    @Exposed
    @JsonField("updatedAt")
    private Long updatedAt;

    @Exposed
    @JsonField("blockedLightning")
    private Boolean blockedLightning;

    @Exposed
    @JsonField("cCode")
    private String cCode;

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
