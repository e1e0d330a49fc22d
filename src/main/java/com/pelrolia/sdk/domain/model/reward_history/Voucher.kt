package com.pelrolia.sdk.domain.model.reward_history

/** A coupon the member got for a reward, valid in one country. */
data class Voucher(
    val id: String?,
    val couponCode: String?,
    val country: String?,
    val rewardInfo: RewardInfo?
)

/** The reward a voucher was redeemed for. */
data class RewardInfo(
    val id: Int?,
    val label: String?,
    val description: String?
) {
    /** The reward's heading as the vouchers list shows it (its label; the loyalty back end words it in the member's language). */
    fun getLocalizedHeading(language: String?): String? = label
}
