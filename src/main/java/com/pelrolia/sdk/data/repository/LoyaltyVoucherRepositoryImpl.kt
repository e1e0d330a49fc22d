package com.pelrolia.sdk.data.repository

import com.pelrolia.sdk.data.remote.PelroliaServices

/** The member's vouchers over the loyalty home's service (the client's service may be absent). */
class LoyaltyVoucherRepositoryImpl(private val service: PelroliaServices?) {
    fun getVouchers(page: Int, size: Int) = service?.getVouchers(page, size)
}
