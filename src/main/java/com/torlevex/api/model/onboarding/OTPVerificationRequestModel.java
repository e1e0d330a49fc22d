/*
 * Builds the request body that submits a one-time code for checking, tied to the otpId of the
 * earlier request. It also carries guest and verify-later flags, an optional address and marketing
 * consent. Every constructor upper-cases country, so a null country throws NullPointerException
 * before the object exists. Five fields carry @Expose and four do not. A Gson instance built to
 * require @Expose leaves those four out of the JSON, while a default Gson writes them all.
 */
package com.torlevex.api.model.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPVerificationRequestModel{
    @SerializedName("isGuest")
    private int isGuest;

    @Expose
    @SerializedName("otp")
    private String otp;

    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("verifyLater")
    private int verifyLater;

    @Expose
    @SerializedName("otpId")
    private String otpId;

    @SerializedName("verifyOtpVia")
    private String verifyOtpVia;

    @SerializedName("addressId")
    private String addressId;

    @SerializedName("addressType")
    private String addressType;

    /**
     * Has no getter or setter and is set only by the two constructors that take a Boolean. There,
     * a null argument throws NullPointerException on unboxing; with the first constructor it stays
     * false.
     */
    @Expose
    @SerializedName("enableMarketingConsent")
    private boolean enableMarketingConsent;

    public OTPVerificationRequestModel(String otp, int isGuest, String country, int verifyLater, String otpId, String verifyOtpVia) {
        this.otp = otp;
        this.isGuest = isGuest;
        this.country = country.toUpperCase();
        this.verifyLater = verifyLater;
        this.otpId = otpId;
        this.verifyOtpVia = verifyOtpVia;
    }

    public OTPVerificationRequestModel(String otp, int isGuest, String country, int verifyLater, String otpId, String verifyOtpVia, Boolean enableMarketingConsent) {
        this.otp = otp;
        this.isGuest = isGuest;
        this.country = country.toUpperCase();
        this.verifyLater = verifyLater;
        this.otpId = otpId;
        this.verifyOtpVia = verifyOtpVia;
        this.enableMarketingConsent = enableMarketingConsent;
    }

    /**
     * The only constructor that sets addressId and addressType. The others leave them null, so a
     * default Gson omits them from the JSON.
     */
    public OTPVerificationRequestModel(String otp, int isGuest, String country, int verifyLater, String otpId, String verifyOtpVia, String addressId, String addressType, Boolean enableMarketingConsent) {
        this.country = country.toUpperCase();
        this.otp = otp;
        this.otpId = otpId;
        this.isGuest = isGuest;
        this.verifyLater = verifyLater;
        this.verifyOtpVia = verifyOtpVia;
        this.addressId = addressId;
        this.addressType = addressType;
        this.enableMarketingConsent = enableMarketingConsent;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getCountry() {
        return country;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpId() {
        return otpId;
    }

    public int getVerifyLater() {
        return verifyLater;
    }

    public String getVerifyOtpVia() {
        return verifyOtpVia;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     * Unlike the constructors, this stores country without upper-casing it and accepts null.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }

    public void setVerifyLater(int verifyLater) {
        this.verifyLater = verifyLater;
    }

    public void setVerifyOtpVia(String verifyOtpVia) {
        this.verifyOtpVia = verifyOtpVia;
    }
}
