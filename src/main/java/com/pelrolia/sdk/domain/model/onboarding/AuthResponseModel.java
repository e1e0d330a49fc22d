package com.pelrolia.sdk.domain.model.onboarding;

import com.google.gson.annotations.SerializedName;

/** The loyalty programme's answer about the signed-in user: whether the user is a member. */
public class AuthResponseModel {

    @SerializedName("isLoyaltyMember")
    private boolean isLoyaltyMember;

    public AuthResponseModel(boolean isLoyaltyMember) {
        this.isLoyaltyMember = isLoyaltyMember;
    }

    public boolean isLoyaltyMember() {
        return isLoyaltyMember;
    }
}
