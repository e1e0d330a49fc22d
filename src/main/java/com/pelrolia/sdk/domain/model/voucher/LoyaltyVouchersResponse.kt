package com.pelrolia.sdk.domain.model.voucher

import com.pelrolia.sdk.domain.model.reward_history.Voucher

/** The vouchers the member holds, as the rewards history lists them. */
data class LoyaltyVouchersResponse(
    val vouchers: List<Voucher>?
)
