package com.pelrolia.sdk.presentation.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelrolia.sdk.domain.model.voucher.LoyaltyVouchersResponse
import com.pelrolia.sdk.domain.use_case.voucher.VoucherUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel

/** The member's vouchers, for the deals and offers screen. Failures go to the failure live data (api type 105). */
class LoyaltyVoucherViewModel(private val useCase: VoucherUseCase) : LoyaltyBaseViewModel() {

    fun callVoucherList(): LiveData<LoyaltyVouchersResponse> {
        val vouchers = MutableLiveData<LoyaltyVouchersResponse>()
        useCase.getVouchers(1, VOUCHERS_PAGE) { if (it.isSuccessful()) vouchers.postValue(it.data) else postFailure(105, it) }
        return vouchers
    }

    private companion object {
        const val VOUCHERS_PAGE = 50
    }
}
