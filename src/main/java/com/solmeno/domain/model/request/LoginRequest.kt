package com.solmeno.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the phone log-in call: the dial code, the number without it, and whether the user is
 * already signed in to the app.
 */
data class LoginRequest(
    @SerializedName("cCode")
    val cCode: String?,

    @SerializedName("phnNo")
    val phnNo: String?,

    @SerializedName("isLoggedIn")
    val isLoggedIn: Boolean
)
