package com.pelrolia.sdk.presentation.member_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.domain.model.member.response.member.ExtraPointsModelResponse
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberResponse
import com.pelrolia.sdk.domain.model.reward_offer.request.ExtraPointsModel
import com.pelrolia.sdk.domain.use_case.profile.LoyaltyMemberProfileUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel

/** The member's balance (kept as the last known one) and points at the partner brands. */
class LoyaltyMemberViewModel(private val useCase: LoyaltyMemberProfileUseCase) : LoyaltyBaseViewModel() {

    /** The member's details; a failure goes to the failure live data (api type 105). */
    fun callMemberDetailsApi(): LiveData<LoyaltyMemberResponse?> {
        val data = MutableLiveData<LoyaltyMemberResponse?>()
        useCase.getMemberDetails { result ->
            if (result.isSuccessful()) {
                result.data?.pointMetrics?.pointBalance?.let { LoyaltyPrefManager.Instance.loyaltyPrefManager.rewardsPoints = it }
                data.postValue(result.data)
            } else {
                postFailure(105, result)
            }
        }
        return data
    }

    /** The member's points at the partner brands; nothing arrives when the call fails. */
    fun callAmrExtraPointsApi(request: ExtraPointsModel): LiveData<ExtraPointsModelResponse?> {
        val data = MutableLiveData<ExtraPointsModelResponse?>()
        useCase.getExtraPoints(request) { result -> if (result.isSuccessful()) data.postValue(result.data) }
        return data
    }

    fun fireRefreshAlertEvent(isPointInsufficient: Boolean) =
        log(if (isPointInsufficient) "InsufficientBalance" else "MemberApiFailed", "ClickedOnRefreshAlert")
}
