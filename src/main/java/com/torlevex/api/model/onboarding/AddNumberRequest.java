/*
 * Carries a phone number, its country code and country, plus optional choices for how the code is
 * sent and a WhatsApp flag, as a Gson request body keyed by the @SerializedName names. Each of the
 * four constructors sets a different subset of fields. Fields a constructor skips stay null, or 0
 * for isWhatsapp, and the setters can fill them later.
 */
package com.torlevex.api.model.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddNumberRequest {
    @SerializedName("cCode")
    @Expose
    private String cCode;

    @SerializedName("phnNo")
    @Expose
    private String phnNo;

    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("otpVia")
    @Expose
    private String otpVia;
    @SerializedName("sendOtpVia")
    @Expose
    private String sendOtpVia;

    /**
     * A primitive int, so unlike the string fields it is never null. A default Gson writes it as 0
     * when no constructor or setter has set it, while it leaves null strings out of the JSON.
     */
    @SerializedName("isWhatsapp")
    @Expose
    private int isWhatsapp;

    public AddNumberRequest(String cCode, String phnNo, String country) {
        this.cCode = cCode;
        this.phnNo = phnNo;
        this.country = country;
    }

    public AddNumberRequest(String cCode, String phnNo, String country, String otpVia,String sendOtpVia) {
        this.cCode = cCode;
        this.phnNo = phnNo;
        this.country = country;
        this.otpVia = otpVia;
        this.sendOtpVia = sendOtpVia;
    }

    /**
     * Leaves otpVia and sendOtpVia null, so a default Gson omits both keys from the body.
     */
    public AddNumberRequest(String cCode, String phnNo, String country, int isWhatsapp){
        this.cCode = cCode;
        this.phnNo = phnNo;
        this.country = country;
        this.isWhatsapp =isWhatsapp;
    }

    /**
     * The only constructor that sets every field; the argument order follows the field
     * declarations.
     */
    public AddNumberRequest(String cCode, String phnNo, String country, String otpVia, String sendOtpVia, int isWhatsapp) {
        this.cCode = cCode;
        this.phnNo = phnNo;
        this.country = country;
        this.otpVia = otpVia;
        this.sendOtpVia = sendOtpVia;
        this.isWhatsapp = isWhatsapp;
    }

    public String getCountry() {
        return country;
    }

    public int getIsWhatsapp() {
        return isWhatsapp;
    }

    public String getOtpVia() {
        return otpVia;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public String getSendOtpVia() {
        return sendOtpVia;
    }

    public String getcCode() {
        return cCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIsWhatsapp(int isWhatsapp) {
        this.isWhatsapp = isWhatsapp;
    }

    public void setOtpVia(String otpVia) {
        this.otpVia = otpVia;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public void setSendOtpVia(String sendOtpVia) {
        this.sendOtpVia = sendOtpVia;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }
}
