/*
 * Builds the request body for a guest checkout profile, which Gson turns into JSON with the keys
 * phnNo, email, name, cCode, addressType, addressId and isGuest. The constructor sets every value
 * at once, and the setters can change them later.
 */
package com.torlevex.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestCheckoutProfileRequest {


    @Expose
    @SerializedName("phnNo")
    private String phnNo;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("cCode")
    private String cCode;

    @Expose
    @SerializedName("addressType")
    private String addressType;

    @Expose
    @SerializedName("addressId")
    private String addressId;

    /**
     * Sent as a JSON number rather than a boolean, since the field is an int.
     */
    @Expose
    @SerializedName("isGuest")
    private int isGuest;


    /**
     * The first argument, named mobile, fills phnNo, so it leaves in the JSON under the key phnNo.
     */
    public GuestCheckoutProfileRequest(String mobile, String email, String name, String cCode, String addressType, String addressId, int isGuest) {
        this.phnNo = mobile;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
        this.addressType = addressType;
        this.addressId = addressId;
        this.isGuest = isGuest;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getcCode() {
        return cCode;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getAddressId() {
        return addressId;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    /**
     * setMobile and getMobile are aliases for setPhnNo and getPhnNo; both pairs read and write the
     * same phnNo field, so a value set through one pair is seen by the other.
     */
    public void setMobile(String mobile) {
        this.phnNo = mobile;
    }

    public String getMobile() {
        return phnNo;
    }
}
