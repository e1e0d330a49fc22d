package com.solmeno.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the OTP check: the code the user typed and the otpId the log-in call returned.
 */
data class OTPValidationRequest(
    @SerializedName("otp")
    val otp: String?,

    @SerializedName("otpId")
    val otpId: String?
)
