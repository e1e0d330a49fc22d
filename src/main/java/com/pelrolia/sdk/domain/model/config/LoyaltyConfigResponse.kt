package com.pelrolia.sdk.domain.model.config

import app.common.vr6

data class LoyaltyConfigResponse(
        @vr6("maxPopupCounter")val maxPopupCounter: Int?,
        @vr6("pointsExchange")
        val pointsExchange: Boolean? = false,
        @vr6("showLocationDisabledPopup")
        val showLocationDisabledPopup: Boolean? = false,
        @vr6("minimumCartValue")val minimumCartValue :Int?,
        @vr6("redemptionThreshold")val redemptionThreshold:Int?,
        @vr6("en")val englishConfigData:ConfigData,
        @vr6("ar")val arabicConfigData:ConfigData,
        @vr6("couponTypes")val couponsTypeList: LoyaltyCouponTagList
){
    /**
     * Only a case-insensitive match of "En" selects English; any other language, empty included,
     * falls back to Arabic.
     */
    fun getLocalizedConfig(language:String):ConfigData{
        return if (language.equals("En",true)){
            englishConfigData
        }else{
            arabicConfigData
        }
    }
    }
