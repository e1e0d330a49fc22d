/*
 * Carries a cCode, phnNo and a nullable isValid flag parsed from JSON.
 */
package com.solmeno.domain.model.response

import com.google.gson.annotations.SerializedName

data class LoyaltyRedirectionModel (
    @SerializedName("cCode")
    val cCode: String?,

    @SerializedName("phnNo")
    val phnNo: String?,

    @SerializedName("isValid")
    val isValid: Boolean?
)
