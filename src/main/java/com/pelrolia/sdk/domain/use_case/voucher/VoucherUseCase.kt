/*
 * Fetches a page of the member's vouchers and delivers the Result to the callback.
 */
package com.pelrolia.sdk.domain.use_case.voucher

import com.pelrolia.sdk.data.repository.LoyaltyVoucherRepositoryImpl
import com.pelrolia.sdk.domain.model.voucher.LoyaltyVouchersResponse
import com.pelrolia.sdk.domain.use_case.deliver
import com.solmeno.common.base_response.Result

class VoucherUseCase(private val repo: LoyaltyVoucherRepositoryImpl) {
    fun getVouchers(page: Int, size: Int, onResult: (Result<LoyaltyVouchersResponse>) -> Unit) {
        // When the repository returns no call, nothing starts and onResult is never called.
        repo.getVouchers(page, size)?.deliver(onResult)
    }
}
