package com.torlevex.sociallogin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Signs in with an account of a social provider ("FB", "GOOGLE"...): the provider, the token it
 * gave and the e-mail and name of the account.
 */
public class SocialLoginRequest {

    @SerializedName("provider")
    @Expose
    private String provider;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("name")
    @Expose
    private String name;

    public SocialLoginRequest(String provider, String token, String email, String name) {
        this.provider = provider;
        this.token = token;
        this.email = email;
        this.name = name;
    }

    public String getProvider() {
        return provider;
    }
}
