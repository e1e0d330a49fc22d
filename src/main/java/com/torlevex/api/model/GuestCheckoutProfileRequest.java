package com.torlevex.api.model;

import app.common.n52;
import app.common.vr6;

/**
 * Profile data for a guest checkout. The constructor sets every field, and each one can be
 * replaced later through its setter.
 */
public class GuestCheckoutProfileRequest {


    @n52
    @vr6("phnNo")
    private String phnNo;

    @n52
    @vr6("email")
    private String email;

    @n52
    @vr6("name")
    private String name;

    @n52
    @vr6("cCode")
    private String cCode;

    @n52
    @vr6("addressType")
    private String addressType;

    @n52
    @vr6("addressId")
    private String addressId;

    @n52
    @vr6("isGuest")
    private int isGuest;


    /**
     * The mobile argument is stored in phnNo. isGuest is an int, not a boolean.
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
     * setMobile and getMobile are aliases for phnNo. Both pairs of names read and write the same
     * field.
     */
    public void setMobile(String mobile) {
        this.phnNo = mobile;
    }

    public String getMobile() {
        return phnNo;
    }
}
