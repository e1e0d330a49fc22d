/*
 * Starts the member profile calls on the repository and hands each mapped Result to the caller's
 * callback, with no change or caching of its own. The two calls are independent, so no call order
 * is needed.
 */
package com.pelrolia.sdk.domain.use_case.profile

import com.pelrolia.sdk.data.repository.LoyaltyMemberRepositoryImpl
import com.pelrolia.sdk.domain.model.member.response.member.ExtraPointsModelResponse
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberResponse
import com.pelrolia.sdk.domain.model.reward_offer.request.ExtraPointsModel
import com.pelrolia.sdk.domain.use_case.deliver
import com.solmeno.common.base_response.Result

class LoyaltyMemberProfileUseCase(private val repo: LoyaltyMemberRepositoryImpl) {
    fun getMemberDetails(onResult: (Result<LoyaltyMemberResponse>) -> Unit) = repo.getMemberDetails().deliver(onResult)

    /**
     * The request's country code and phone are sent as given; a null in either is not checked
     * here.
     */
    fun getExtraPoints(request: ExtraPointsModel, onResult: (Result<ExtraPointsModelResponse>) -> Unit) =
        repo.getExtraPoints(request).deliver(onResult)
}
