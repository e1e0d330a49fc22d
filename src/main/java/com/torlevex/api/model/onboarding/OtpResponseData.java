/*
 * Holds the data returned after a code is requested: the otpId, e-mail, full phone number, country
 * code and phone number, filled by Gson from the keys in @SerializedName. It also travels between
 * Android components as a Parcel. The parcel holds five strings in declaration order, and the
 * Parcel constructor must keep that order or values swap silently.
 */
package com.torlevex.api.model.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OtpResponseData implements Parcelable {

    /**
     * The Java name otpid differs in case from the JSON key otpId. Gson matches by the annotation,
     * so renaming the field does not change the JSON.
     */
    @SerializedName("otpId")
    private String otpid;

    @SerializedName("email")
    private String email;

    @SerializedName("fullPhnNo")
    private String fullPhnNo;

    @SerializedName("cCode")
    private String cCode;

    @SerializedName("phnNo")
    private String phnNo;

    /**
     * The only declared constructor. It reads the five strings in the same order writeToParcel
     * writes them.
     */
    public OtpResponseData(Parcel in) {
        otpid = in.readString();
        email = in.readString();
        fullPhnNo = in.readString();
        cCode = in.readString();
        phnNo = in.readString();
    }

    public static final Creator<OtpResponseData> CREATOR = new Creator<OtpResponseData>() {
        @Override
        public OtpResponseData createFromParcel(Parcel in) {
            return new OtpResponseData(in);
        }

        @Override
        public OtpResponseData[] newArray(int size) {
            return new OtpResponseData[size];
        }
    };

    public String getEmail() {
        return email;
    }

    public String getFullPhnNo() {
        return fullPhnNo;
    }

    public String getOtpid() {
        return otpid;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public String getcCode() {
        return cCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullPhnNo(String fullPhnNo) {
        this.fullPhnNo = fullPhnNo;
    }

    public void setOtpid(String otpid) {
        this.otpid = otpid;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(otpid);
        dest.writeString(email);
        dest.writeString(fullPhnNo);
        dest.writeString(cCode);
        dest.writeString(phnNo);
    }
}
