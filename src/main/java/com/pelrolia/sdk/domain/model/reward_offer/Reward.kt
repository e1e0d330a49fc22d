package com.pelrolia.sdk.domain.model.reward_offer

import com.pelrolia.sdk.domain.model.member.response.member.Heading

/** A reward the member can redeem points for. */
data class Reward(
    val id: Int?,
    val label: String?,
    val heading: Heading?,
    val pointsNeeded: Int?,
    val businessValue: Double?,
    val extraJson: RewardExtraJson?
) {
    /** The heading in the language ("En" in any case picks English, anything else Arabic). */
    fun getLocalizedHeading(language: String?): String? =
        if (language.equals("En", true)) heading?.en else heading?.ar
}

/** What the coupon of a reward is (its type, e.g. "FREE_ITEM"). */
data class RewardExtraJson(
    val couponType: String?
)
