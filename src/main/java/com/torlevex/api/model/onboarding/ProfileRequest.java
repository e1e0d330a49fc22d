/*
 * Builds the request body that creates a user profile from a phone number, country code, name and
 * e-mail, all keyed by @SerializedName for Gson. Optional fields record how the profile was
 * created, a WhatsApp flag and marketing consent. Five constructors each set a different subset,
 * and the rest keep their defaults of null, 0 or false. A default Gson still writes the int and
 * boolean fields with those defaults. No constructor sets isGuest, so it is 0 unless setIsGuest is
 * called.
 */
package com.torlevex.api.model.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileRequest {

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("cCode")
    @Expose
    private String cCode;

    @SerializedName("phnNo")
    @Expose
    private String phnNo;

    @SerializedName("isGuest")
    @Expose
    private int isGuest;

    @SerializedName("isWhatsapp")
    @Expose
    private int isWhatsapp;

    @SerializedName("createProfileVia")
    @Expose
    private String createProfileVia;

    @SerializedName("enableMarketingConsent")
    @Expose
    private boolean enableMarketingConsent;

    /**
     * Every constructor takes phnNo, email, name, cCode in that order, unlike the field order.
     * Passing arguments in field order would store the e-mail as the phone number.
     */
    public ProfileRequest(String phnNo, String email, String name, String cCode) {
        this.phnNo = phnNo;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
    }

    public ProfileRequest(String phnNo, String email, String name, String cCode, String createProfileVia, int isWhatsapp) {
        this.phnNo = phnNo;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
        this.createProfileVia = createProfileVia;
        this.isWhatsapp = isWhatsapp;
    }

    public ProfileRequest(String phnNo, String email, String name, String cCode, String createProfileVia) {
        this.phnNo = phnNo;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
        this.createProfileVia = createProfileVia;
    }

    /**
     * Overload with a primitive boolean. A call whose sixth argument is true or false picks this
     * one, while an int there picks the isWhatsapp form.
     */
    public ProfileRequest(String phnNo, String email, String name, String cCode, String createProfileVia, boolean enableMarketingConsent) {
        this.phnNo = phnNo;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
        this.createProfileVia = createProfileVia;
        this.enableMarketingConsent = enableMarketingConsent;
    }

    /**
     * Takes a Boolean object. Passing null throws NullPointerException when it is unboxed into the
     * boolean field.
     */
    public ProfileRequest(String phnNo, String email, String name, String cCode, String createProfileVia, int isWhatsapp, Boolean enableMarketingConsent) {
        this.phnNo = phnNo;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
        this.createProfileVia = createProfileVia;
        this.isWhatsapp = isWhatsapp;
        this.enableMarketingConsent = enableMarketingConsent;
    }

    public String getCreateProfileVia() {
        return createProfileVia;
    }

    public String getEmail() {
        return email;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public int getIsWhatsapp() {
        return isWhatsapp;
    }

    public String getName() {
        return name;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public String getcCode() {
        return cCode;
    }

    /**
     * Named with "is" rather than "get", and it is the only field here with a boolean getter.
     */
    public boolean isEnableMarketingConsent() {
        return enableMarketingConsent;
    }

    public void setCreateProfileVia(String createProfileVia) {
        this.createProfileVia = createProfileVia;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnableMarketingConsent(boolean enableMarketingConsent) {
        this.enableMarketingConsent = enableMarketingConsent;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public void setIsWhatsapp(int isWhatsapp) {
        this.isWhatsapp = isWhatsapp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }
}
