/*
 * Four thin repositories, each holding the service it is given and passing arguments on unchanged.
 * Each returns the unexecuted Call, so sending, threading and error handling fall to the caller.
 */
package com.pelrolia.sdk.data.repository

import com.pelrolia.sdk.data.remote.PelroliaServices
import com.pelrolia.sdk.domain.model.reward_offer.request.ExtraPointsModel

/** The loyalty home's repositories over its service: each hands back the service's call. */
class LoyaltyConfigRepositoryImpl(private val service: PelroliaServices) {
    fun getConfigBanner(brand: String, country: String?, type: String) = service.getConfigBanner(brand, country, type)
    fun getLoyaltyConfig(brand: String, country: String?) = service.getLoyaltyConfig(brand, country)
}

class LoyaltyMemberRepositoryImpl(private val service: PelroliaServices) {
    fun getMemberDetails() = service.getMemberDetails()
    fun getExtraPoints(request: ExtraPointsModel) = service.getExtraPoints(request)
}

class LoyaltyRewardOfferRepositoryImpl(private val service: PelroliaServices) {
    fun getRewardOffers(brand: String, country: String?) = service.getRewardOffers(brand, country)
    fun getRewardOfferDetails(rewardId: Int) = service.getRewardOfferDetails(rewardId)
    /**
     * A null rewardId is passed through, and the service then omits it from the query.
     */
    fun redeemReward(rewardId: Int?, storeId: String) = service.redeemReward(rewardId, storeId)
}

class LoyaltyRewardsHistoryRepositoryImpl(private val service: PelroliaServices) {
    /**
     * Hits the same history endpoint as LoyaltyVoucherRepositoryImpl.getVouchers but parses the
     * answer into a different response type.
     */
    fun getRewardsHistory(page: Int, size: Int) = service.getRewardsHistory(page, size)
    fun getVoucherDetails(voucherId: String) = service.getVoucherDetails(voucherId)
}
