package com.pelrolia.sdk.presentation.config

import androidx.lifecycle.LiveData
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.domain.model.config.LoyaltyDetails
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyBannerResponse
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyFaqList
import com.pelrolia.sdk.domain.use_case.config.ConfigUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel
import com.torlevex.api.model.base.Event

/** The rewards page config (banners, how it works, empty-cart texts) and the loyalty settings. */
class PelroliaConfigViewModel(private val useCase: ConfigUseCase) : LoyaltyBaseViewModel() {

    /** The how-it-works sheet of the last config answer, in the loyalty language. */
    var howItWorkData: LoyaltyFaqList? = null

    /** The texts of the empty-cart sheet of the last config answer, in the loyalty language. */
    var voucherPopUpData: LoyaltyDetails? = null

    fun callConfigBannerApi(brand: String, country: String?, type: String): LiveData<Event<LoyaltyBannerResponse?>?> =
        eventOf(107) { onResult ->
            useCase.getConfigBanner(brand, country, type) { result ->
                result.data?.getLocalizedData(getLanguage())?.also {
                    howItWorkData = it.howItWorks
                    voucherPopUpData = it.voucherPopUp
                }
                onResult(result)
            }
        }

    /** The coupon type names of the loyalty config with their text in the language. */
    fun getCouponTyeTagList(language: String?): Map<String, String?> =
        LoyaltyPrefManager.Instance.loyaltyPrefManager.couponTypes.orEmpty()
            .associate { it.name to if (language.equals("En", true)) it.value else it.valueAr }

    fun fireCallSupport() = log("CallSupport", "Click")

    fun fireLoyaltyTermsClicked() = log("TermsAndConditions", "Click")
}
