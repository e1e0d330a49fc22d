/*
 * Pages through the member's history and fetches one voucher by id, each by starting the
 * repository call and delivering its Result to the callback.
 */
package com.pelrolia.sdk.domain.use_case.rewards_history

import com.pelrolia.sdk.data.repository.LoyaltyRewardsHistoryRepositoryImpl
import com.pelrolia.sdk.domain.model.reward_history.LoyaltyRewardsHistoryResponse
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.use_case.deliver
import com.solmeno.common.base_response.Result

class RewardsHistoryUseCase(private val repo: LoyaltyRewardsHistoryRepositoryImpl) {
    /**
     * page and size go to the repository unchanged; no range check is done here.
     */
    fun getRewardsHistory(page: Int, size: Int, onResult: (Result<LoyaltyRewardsHistoryResponse>) -> Unit) =
        repo.getRewardsHistory(page, size).deliver(onResult)

    fun getVoucherDetails(voucherId: String, onResult: (Result<Voucher>) -> Unit) =
        repo.getVoucherDetails(voucherId).deliver(onResult)
}
