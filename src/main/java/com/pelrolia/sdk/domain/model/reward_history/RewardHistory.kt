package com.pelrolia.sdk.domain.model.reward_history

/** One entry of the points history: a "redeem" (with its coupon) or an order that earned points. */
data class RewardHistory(
    val actionType: String?,
    val label: String?,
    val points: Int?,
    val couponId: String?,
    val orderId: String?
)
