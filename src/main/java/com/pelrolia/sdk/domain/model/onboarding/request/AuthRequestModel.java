package com.pelrolia.sdk.domain.model.onboarding.request;

import com.google.gson.annotations.SerializedName;

/** Asks the loyalty programme about the signed-in user, named by dial code, phone, country and brand. */
public class AuthRequestModel {

    @SerializedName("cCode")
    private final String cCode;
    @SerializedName("phnNo")
    private final String phnNo;
    @SerializedName("country")
    private final String country;
    @SerializedName("brand")
    private final String brand;

    public AuthRequestModel(String cCode, String phnNo, String country, String brand) {
        this.cCode = cCode;
        this.phnNo = phnNo;
        this.country = country;
        this.brand = brand;
    }
}
