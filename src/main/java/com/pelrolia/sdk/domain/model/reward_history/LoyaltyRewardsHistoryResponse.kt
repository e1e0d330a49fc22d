package com.pelrolia.sdk.domain.model.reward_history

/** A page of the member's history and the vouchers the member holds. */
data class LoyaltyRewardsHistoryResponse(
    val vouchers: List<Voucher>?,
    val history: List<RewardHistory>?
)
