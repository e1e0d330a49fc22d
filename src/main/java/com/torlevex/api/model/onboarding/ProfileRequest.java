package com.torlevex.api.model.onboarding;

import app.common.n52;
import app.common.vr6;

/**
 * No constructor sets isGuest, so it stays 0 unless setIsGuest is called. Any field a constructor
 * does not take stays null, 0 or false.
 */
public class ProfileRequest {

    @vr6("email")
    @n52
    private String email;

    @vr6("name")
    @n52
    private String name;

    @vr6("cCode")
    @n52
    private String cCode;

    @vr6("phnNo")
    @n52
    private String phnNo;

    @vr6("isGuest")
    @n52
    private int isGuest;

    @vr6("isWhatsapp")
    @n52
    private int isWhatsapp;

    @vr6("createProfileVia")
    @n52
    private String createProfileVia;

    @vr6("enableMarketingConsent")
    @n52
    private boolean enableMarketingConsent;

    /**
     * Leaves createProfileVia null, isWhatsapp 0 and enableMarketingConsent false.
     */
    public ProfileRequest(String phnNo, String email, String name, String cCode) {
        this.phnNo = phnNo;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
    }

    /**
     * Leaves enableMarketingConsent false.
     */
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
     * Shares its first five parameters with the isWhatsapp overload above. The sixth argument's
     * type picks the overload; this one leaves isWhatsapp 0.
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
     * enableMarketingConsent is a Boolean unboxed into the primitive field. A null argument throws
     * NullPointerException.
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
