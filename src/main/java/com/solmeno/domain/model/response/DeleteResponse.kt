/*
 * Wraps an optional data object that holds an OTP id and phone details: the full number alongside
 * its cCode and phnNo parts.
 */
package com.solmeno.domain.model.response

import com.google.gson.annotations.SerializedName

data class DeleteResponse (
    @SerializedName("data")
    val data: OtpData?
) {

    data class OtpData (
        @SerializedName("otpId")
        val otpId: String?,

        @SerializedName("fullPhnNo")
        val fullPhnNo: String?,

        @SerializedName("cCode")
        val cCode: String?,

        @SerializedName("phnNo")
        val phnNo: String?)
}
