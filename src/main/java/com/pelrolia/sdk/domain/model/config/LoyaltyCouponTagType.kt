/*
 * Gson-mapped coupon tag with a required name and optional English and Arabic values.
 */
package com.pelrolia.sdk.domain.model.config

import com.google.gson.annotations.SerializedName

data class LoyaltyCouponTagType (
    @SerializedName("name") val name:String,
    @SerializedName("value") val value:String?,
    @SerializedName("valueAr") val valueAr:String?
)
