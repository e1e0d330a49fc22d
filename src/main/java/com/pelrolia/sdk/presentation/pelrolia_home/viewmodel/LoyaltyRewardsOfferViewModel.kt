/*
 * Exposes the reward offer calls as one-shot events and records the rewards home's views and
 * clicks through log. eventOf takes the api type and a block that starts the call with the result
 * callback. After a redemption, prepareVoucherObject turns the reward and its new coupon into a
 * Voucher so the voucher UI can show it at once. setShowHistoryVisibility writes the loyalty
 * setting that the home adapter reads when it binds the reward list.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.viewmodel

import androidx.lifecycle.LiveData
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.domain.model.reward_history.RewardInfo
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardOfferResponse
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import com.pelrolia.sdk.domain.model.reward_offer.RewardRedemptionResponse
import com.pelrolia.sdk.domain.use_case.reward_home.RewardsOfferUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel
import com.torlevex.api.model.base.Event

/**
 * The rewards on offer and their redemption. Failures go to the failure live data: 101 the offers,
 * 103 a redemption or a reward's details.
 */
class LoyaltyRewardsOfferViewModel(private val useCase: RewardsOfferUseCase) : LoyaltyBaseViewModel() {

    fun getRewardOffers(brand: String, country: String?): LiveData<Event<LoyaltyRewardOfferResponse?>?> =
        eventOf(101) { useCase.getRewardOffers(brand, country, it) }

    /**
     * Details and redemption share type 103, so an observer of the failure data cannot tell which
     * of the two failed.
     */
    fun getRewardOfferDetails(rewardId: Int): LiveData<Event<Reward?>?> =
        eventOf(103) { useCase.getRewardOfferDetails(rewardId, it) }

    fun getRewardRedemption(rewardId: Int?, storeId: String): LiveData<Event<RewardRedemptionResponse?>?> =
        eventOf(103) { useCase.redeemReward(rewardId, storeId, it) }

    /** Whether the reward list shows its link to the history. */
    fun setShowHistoryVisibility(isVisible: Boolean) {
        // A global setting: it outlives this view model and affects every later binding of the
        // reward list.
        LoyaltyPrefManager.Instance.loyaltyPrefManager.isShowRewardsHistory = isVisible
    }

    /** The voucher a redeemed reward became, as the voucher list shows it. */
    fun prepareVoucherObject(couponCode: String?, reward: Reward?): Voucher? =
        Voucher(null, couponCode, getCountry(), RewardInfo(reward?.id, reward?.label, reward?.getLocalizedHeading(getLanguage())))

    /**
     * Each fire method sends one log event built from colon-joined strings; for example, 250
     * points give "Viewed:250".
     */
    fun fireEventRewardHomeViewed(points: Int) = log("RewardsHome", "Viewed:$points")
    /**
     * Joins five values with colons in the first text. A null couponType, heading, points or
     * businessValue appears as the word null, for example "FOOD:null:Burger:300:null".
     */
    fun fireRedeemptionCTEvent(points: Int?, category: String, couponType: String?, businessValue: Double?, heading: String?, couponCode: String) =
        log("$category:$couponType:$heading:$points:$businessValue", "Redeemed:$couponCode")
    fun fireEventAlertViewViewed(text: String) = log(text, "ViewedAlert")
    fun fireEventAlertViewClick(text: String) = log(text, "ClickedAlert")
    fun fireEventHowItWorksClicked() = log("HowItWorks", "Click")
    fun fireRedemptionFailed() = log("Redemption", "Failed")
    fun fireRewardApiFailEvent() = log("RewardOffers", "Failed")
    fun fireNoCouponReceivedEvent() = log("NoCouponReceived", "Viewed")
    fun fireClickNoCouponReceivedEvent(action: String) = log("NoCouponReceived", action)
    /**
     * Unlike the others, this passes the coupon code alone as the first value, so that value may
     * be null.
     */
    fun fireUnlockedPopClicked(action: String, couponCode: String?) = log(couponCode, action)
    fun fireUnlockedPopViewed(couponCode: String?, label: String) = log("$label:$couponCode", "ViewedUnlockedPopUp")
    fun fireEventPromotedBannerViewed(url: String, id: Int) = log("$id:$url", "ViewedBanner")
    fun fireEventPromotedBannerClicked(url: String, id: Int) = log("$id:$url", "ClickedBanner")
    fun fireExploreMenuClicked() = log("ExploreMenu", "Click")
    fun fireEventBackIconClicked() = log("Back", "Click")
    /**
     * Logs the id, label and points as id:label:points, for example "7:Free fries:150"; a null id
     * appears as null.
     */
    fun fireLoyaltyKFCLoyaltyHomeRewardsClicked(label: String?, id: Int?, points: Int?) = log("$id:$label:$points", "ClickedReward")
    fun fireViewEmptyCartBottomSheetEvent(couponCode: String?, label: String) = log("$label:$couponCode", "ViewedEmptyCart")
    fun fireClickEmptyCartBottomSheetCta(action: String, couponCode: String?, label: String?) = log("$label:$couponCode", action)
}
