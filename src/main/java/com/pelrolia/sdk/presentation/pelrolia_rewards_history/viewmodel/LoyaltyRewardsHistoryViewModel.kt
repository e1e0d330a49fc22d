/*
 * Offers two loads of rewards data, history pages and one voucher's details, each as LiveData from
 * the inherited eventOf with tag 104. It also offers a set of one-line helpers that pass a label
 * and an action string to the inherited log.
 */
package com.pelrolia.sdk.presentation.pelrolia_rewards_history.viewmodel

import androidx.lifecycle.LiveData
import com.pelrolia.sdk.domain.model.reward_history.LoyaltyRewardsHistoryResponse
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.use_case.rewards_history.RewardsHistoryUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel
import com.torlevex.api.model.base.Event

/** The member's history and vouchers. Failures go to the failure live data (api type 104). */
class LoyaltyRewardsHistoryViewModel(private val useCase: RewardsHistoryUseCase) : LoyaltyBaseViewModel() {

    /**
     * page and size go to the use case unchanged; the lambda's argument, supplied by eventOf,
     * becomes the use case's last parameter.
     */
    fun getRewardsHistory(page: Int, size: Int): LiveData<Event<LoyaltyRewardsHistoryResponse?>?> =
        eventOf(104) { useCase.getRewardsHistory(page, size, it) }

    fun getVoucherDetails(voucherId: String): LiveData<Event<Voucher?>?> =
        eventOf(104) { useCase.getVoucherDetails(voucherId, it) }

    /**
     * Builds the label as rewardId:description:couponCode; Kotlin templates print null as the word
     * null, so (null, 7, null, "Copy") logs label "7:null:null" with action "Copy".
     */
    fun trackVoucherActionClicked(description: String?, rewardId: Int?, couponCode: String?, action: String) =
        log("$rewardId:$description:$couponCode", action)
    /**
     * Only this helper and fireViewHistoryClicked take the action from the caller; the others
     * below fix both label and action.
     */
    fun fireRecentTransactionCtaClicked(action: String) = log("RecentTransaction", action)
    fun fireRecentTransactionViewed() = log("RecentTransaction", "Viewed")
    fun clickedOnUnlockMorerewards() = log("UnlockMoreRewards", "Click")
    fun fireRewardApiFailureRefreshCTAClickedEvent() = log("RewardOffers", "ClickedRefresh")
    fun fireViewHistoryClicked(action: String) = log("RewardHistory", action)
}
