/*
 * Parses a login reply holding OTP and phone fields, an id, an access token and a firstLogin flag.
 */
package com.solmeno.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * firstLogin is a non-null Boolean, unlike the other fields.
 */
data class LoginResponse(
    @SerializedName("otpId")
    val otpId: String?,

    @SerializedName("fullPhnNo")
    val fullPhnNo: String?,

    @SerializedName("cCode")
    val cCode: String?,

    @SerializedName("phnNo")
    val phnNo: String?,

    @SerializedName("_id")
    val id: String?,

    @SerializedName("accessToken")
    val accessToken: String?,

    @SerializedName("firstLogin")
    val firstLogin: Boolean
)
