/*
 * Builds the request that asks for a one-time code, either for a phone number or, through the
 * seven-argument constructor, together with an e-mail address and a device id. The same object
 * also travels between Android components as a Parcel. Gson serialises the fields under their
 * @SerializedName keys. Each constructor fills a different subset and leaves the rest null or 0.
 * Only the six-argument constructor upper-cases country, so the seven-argument phone form keeps
 * whatever case the caller passed.
 */
package com.torlevex.api.model.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable request model. The parcel carries seven strings, then isWhatsapp and deviceId, in a
 * fixed order, so each side must list them identically.
 */
public class OTPRequestModel implements Parcelable {

    @SerializedName("cCode")
    @Expose
    private String cCode;

    @SerializedName("phnNo")
    @Expose
    private String phnNo;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("otpVia")
    @Expose
    private String otpVia;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("sendOtpVia")
    @Expose
    private String sendOtpVia;

    @SerializedName("otpId")
    @Expose
    private String otpId;

    /**
     * An int flag, so it reaches the JSON as 0 when not set. In the parcel it is carried with
     * writeInt and readInt, between otpId and deviceId.
     */
    @SerializedName("isWhatsapp")
    @Expose
    private int isWhatsapp;

    /**
     * There is no getter or setter for it. It is filled only by the seven-argument constructor, by
     * Gson, or from the parcel.
     */
    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    /**
     * Leaves every field null or 0, to be filled through the setters or by Gson.
     */
    public OTPRequestModel() {
    }

    /**
     * The arguments start with phnNo, then cCode. country.toUpperCase() throws
     * NullPointerException when country is null and uses the default locale; for example "ae"
     * becomes "AE".
     */
    public OTPRequestModel(String phnNo, String cCode, String country, String otpVia, String sendOtpVia, String otpId) {
        this.cCode = cCode;
        this.phnNo = phnNo;
        this.country = country.toUpperCase();
        this.otpVia = otpVia;
        this.sendOtpVia = sendOtpVia;
        this.otpId = otpId;
    }

    /** A code for the number, from a form that also names the e-mail address and this device (the lucky draw's). */
    public OTPRequestModel(String phnNo, String email, String cCode, String deviceId, String otpVia, String sendOtpVia, String otpId) {
        this.phnNo = phnNo;
        this.email = email;
        this.cCode = cCode;
        this.deviceId = deviceId;
        this.otpVia = otpVia;
        this.sendOtpVia = sendOtpVia;
        this.otpId = otpId;
    }

    /**
     * Same as the six-argument form plus isWhatsapp, but it stores country unchanged, so a
     * lower-case code stays lower-case and null is accepted.
     */
    public OTPRequestModel(String phnNo, String cCode, String country, String otpVia, String sendOtpVia, String otpId, int isWhatsapp) {
        this.cCode = cCode;
        this.phnNo = phnNo;
        this.country = country;
        this.otpVia = otpVia;
        this.sendOtpVia = sendOtpVia;
        this.otpId = otpId;
        this.isWhatsapp = isWhatsapp;
    }

    /**
     * Must mirror writeToParcel: phnNo, cCode, email, otpVia, country, sendOtpVia, otpId,
     * isWhatsapp, deviceId. phnNo comes before cCode here, unlike the field declarations. The first
     * seven are strings, so a mismatch swaps values silently instead of failing.
     */
    public OTPRequestModel(Parcel in) {
        phnNo = in.readString();
        cCode = in.readString();
        email = in.readString();
        otpVia = in.readString();
        country = in.readString();
        sendOtpVia = in.readString();
        otpId = in.readString();
        isWhatsapp = in.readInt();
        deviceId = in.readString();
    }

    /**
     * The Android runtime calls this to rebuild the object from a parcel. It delegates to the
     * Parcel constructor, so that constructor's read order governs.
     */
    public static final Creator<OTPRequestModel> CREATOR = new Creator<OTPRequestModel>() {
        @Override
        public OTPRequestModel createFromParcel(Parcel in) {
            return new OTPRequestModel(in);
        }

        @Override
        public OTPRequestModel[] newArray(int size) {
            return new OTPRequestModel[size];
        }
    };

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public int getIsWhatsapp() {
        return isWhatsapp;
    }

    public String getOtpId() {
        return otpId;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsWhatsapp(int isWhatsapp) {
        this.isWhatsapp = isWhatsapp;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout that the Parcel constructor reads back. flags does
     * not change the output because every field is a plain string or int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phnNo);
        dest.writeString(cCode);
        dest.writeString(email);
        dest.writeString(otpVia);
        dest.writeString(country);
        dest.writeString(sendOtpVia);
        dest.writeString(otpId);
        dest.writeInt(isWhatsapp);
        dest.writeString(deviceId);
    }
}
