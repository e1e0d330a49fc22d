package com.pelrolia.sdk.domain.model.reward_banner

import com.pelrolia.sdk.domain.model.config.LoyaltyDetails

/** The rewards page config in both languages. */
data class LoyaltyBannerResponse(
    val en: LoyaltyBannerData?,
    val ar: LoyaltyBannerData?
) {
    /** As the loyalty config: "En" in any case picks English, anything else Arabic. */
    fun getLocalizedData(language: String?): LoyaltyBannerData? =
        if (language.equals("En", true)) en else ar
}

/** The banners, the how-it-works sheet and the texts of the empty-cart sheet of one language. */
data class LoyaltyBannerData(
    val superDeals: List<SuperDeal>?,
    val howItWorks: LoyaltyFaqList?,
    val voucherPopUp: LoyaltyDetails?
)
