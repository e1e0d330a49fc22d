package com.pelrolia.sdk.domain.model.reward_offer

/** The rewards offered in the member's country. */
data class LoyaltyRewardOfferResponse(
    val rewards: List<Reward>?
)

/** The answer of a redemption: the coupon the reward became (none while it is being created). */
data class RewardRedemptionResponse(
    val couponCode: String?
)
