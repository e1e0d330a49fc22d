package com.torlevex.api.model.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks the brand's back end to sign in the user the loyalty sign-on has verified: the full phone
 * number (dial code and number) and how it was verified ("OTP").
 */
public class VerifyAtBrandRequest {

    @SerializedName("fullPhnNo")
    @Expose
    private String fullPhnNo;

    @SerializedName("verifiedVia")
    @Expose
    private String verifiedVia;

    public VerifyAtBrandRequest(String fullPhnNo, String verifiedVia) {
        this.fullPhnNo = fullPhnNo;
        this.verifiedVia = verifiedVia;
    }
}
