/*
 * Builds a profile request for sign-in through a social account. The constructor sets name,
 * e-mail, phone number and country code, while medium and socialKey are set later through setters.
 * Gson writes the field mdeium under the key medium, so the JSON key is unaffected by the field's
 * spelling.
 */
package com.torlevex.api.model.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialProfileRequest {
    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("medium")
    @Expose
    private String mdeium;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("cCode")
    @Expose
    private String cCode;

    @SerializedName("phnNo")
    @Expose
    private String phnNo;

    @SerializedName("socialKey")
    @Expose
    private String socialKey;

    public SocialProfileRequest(String phnNo, String email, String name, String cCode) {
        this.phnNo = phnNo;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the value serialised under the key medium.
     */
    public String getMdeium() {
        return mdeium;
    }

    /**
     * getMobile and setMobile read and write the same phnNo field as getPhnNo and setPhnNo, so
     * both names see one value.
     */
    public String getMobile() {
        return phnNo;
    }

    public String getName() {
        return name;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public String getSocialKey() {
        return socialKey;
    }

    public String getcCode() {
        return cCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMdeium(String mdeium) {
        this.mdeium = mdeium;
    }

    /**
     * Writes phnNo, the same field that setPhnNo sets; the later call wins.
     */
    public void setMobile(String mobile) {
        this.phnNo = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public void setSocialKey(String socialKey) {
        this.socialKey = socialKey;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }
}
