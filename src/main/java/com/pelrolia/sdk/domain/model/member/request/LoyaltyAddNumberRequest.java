package com.pelrolia.sdk.domain.model.member.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Adds a signed-in user's phone number to the loyalty programme: the loyalty client id, the
 * user's dial code, country, e-mail, name and number, the app's access token and the device id.
 */
public class LoyaltyAddNumberRequest {

    @SerializedName("clientId")
    @Expose
    private final String clientId;

    @SerializedName("cCode")
    @Expose
    private final String cCode;

    @SerializedName("country")
    @Expose
    private final String country;

    @SerializedName("email")
    @Expose
    private final String email;

    @SerializedName("name")
    @Expose
    private final String name;

    @SerializedName("phnNo")
    @Expose
    private final String phnNo;

    @SerializedName("accessToken")
    @Expose
    private final String accessToken;

    @SerializedName("deviceId")
    @Expose
    private final String deviceId;

    public LoyaltyAddNumberRequest(String clientId, String cCode, String country, String email, String name,
                                   String phnNo, String accessToken, String deviceId) {
        this.clientId = clientId;
        this.cCode = cCode;
        this.country = country;
        this.email = email;
        this.name = name;
        this.phnNo = phnNo;
        this.accessToken = accessToken;
        this.deviceId = deviceId;
    }
}
