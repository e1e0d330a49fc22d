/*
 * Gson-mapped loyalty settings: numeric limits, feature flags, coupon types and separate English
 * and Arabic ConfigData blocks, from which callers choose one through getLocalizedConfig.
 */
package com.pelrolia.sdk.domain.model.config

import com.google.gson.annotations.SerializedName

data class LoyaltyConfigResponse(
        @SerializedName("maxPopupCounter")val maxPopupCounter: Int?,
        @SerializedName("pointsExchange")
        val pointsExchange: Boolean? = false,
        @SerializedName("showLocationDisabledPopup")
        val showLocationDisabledPopup: Boolean? = false,
        @SerializedName("minimumCartValue")val minimumCartValue :Int?,
        @SerializedName("redemptionThreshold")val redemptionThreshold:Int?,
        @SerializedName("en")val englishConfigData:ConfigData,
        @SerializedName("ar")val arabicConfigData:ConfigData,
        @SerializedName("couponTypes")val couponsTypeList: LoyaltyCouponTagList
){
    fun getLocalizedConfig(language:String):ConfigData{
        // Compares ignoring case, so "en" or "EN" picks English, and any other code, such as "fr",
        // falls back to Arabic.
        return if (language.equals("En",true)){
            englishConfigData
        }else{
            arabicConfigData
        }
    }
    }
