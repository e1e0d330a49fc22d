/*
 * Holds the six values of a loyalty registration as final fields that Gson writes under the
 * annotated keys. The dial code and phone go out as "cCode" and "phnNo", the same keys
 * AuthRequestModel uses for the membership check.
 */
package com.pelrolia.sdk.domain.model.member.request;

import com.google.gson.annotations.SerializedName;

/** Registers the signed-in user with the loyalty programme: name, e-mail, phone, country and brand. */
public class LoyaltyMemberRegisterRequestModel {

    @SerializedName("name")
    private final String name;
    @SerializedName("email")
    private final String email;
    @SerializedName("cCode")
    private final String cCode;
    @SerializedName("phnNo")
    private final String phnNo;
    @SerializedName("country")
    private final String country;
    @SerializedName("brand")
    private final String brand;

    /**
     * Stores each argument as given, with no check or trimming, so a null argument stays null in
     * the request.
     */
    public LoyaltyMemberRegisterRequestModel(String name, String email, String cCode, String phnNo, String country, String brand) {
        this.name = name;
        this.email = email;
        this.cCode = cCode;
        this.phnNo = phnNo;
        this.country = country;
        this.brand = brand;
    }
}
