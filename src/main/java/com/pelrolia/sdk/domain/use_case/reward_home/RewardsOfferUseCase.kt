/*
 * Wraps the three reward offer calls: the list for a brand and country, one reward by id, and a
 * redemption. Each starts the repository call and delivers its Result to the callback, and nothing
 * is kept between calls.
 */
package com.pelrolia.sdk.domain.use_case.reward_home

import com.pelrolia.sdk.data.repository.LoyaltyRewardOfferRepositoryImpl
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardOfferResponse
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import com.pelrolia.sdk.domain.model.reward_offer.RewardRedemptionResponse
import com.pelrolia.sdk.domain.use_case.deliver
import com.solmeno.common.base_response.Result

class RewardsOfferUseCase(private val repo: LoyaltyRewardOfferRepositoryImpl) {
    fun getRewardOffers(brand: String, country: String?, onResult: (Result<LoyaltyRewardOfferResponse>) -> Unit) =
        repo.getRewardOffers(brand, country).deliver(onResult)

    fun getRewardOfferDetails(rewardId: Int, onResult: (Result<Reward>) -> Unit) =
        repo.getRewardOfferDetails(rewardId).deliver(onResult)

    /**
     * rewardId may be null and is passed on as is. The answer's couponCode may also be null, so
     * callers must handle a redemption without a code.
     */
    fun redeemReward(rewardId: Int?, storeId: String, onResult: (Result<RewardRedemptionResponse>) -> Unit) =
        repo.redeemReward(rewardId, storeId).deliver(onResult)
}
