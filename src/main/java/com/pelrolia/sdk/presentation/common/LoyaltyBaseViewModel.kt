/*
 * Provides a base ViewModel whose getters read loyalty settings and widget copy from
 * LoyaltyPrefManager.Instance.loyaltyPrefManager on every access, so values always reflect the
 * manager's current state and nothing is cached here. Subclasses start calls through eventOf,
 * which sends success data to a per-call live data and routes failures through postFailure into
 * one shared failure live data, tagged with an apiType. Screens observe that shared stream to tell
 * which call failed. The SolmeNo widget getters fall back to an empty string whenever any part of
 * the widget data is missing.
 */
package com.pelrolia.sdk.presentation.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torlevex.api.model.base.Event
import com.solmeno.common.base_response.AMRPelroliaFailureResponse as PelroliaFailureResponse
import app.base.common.shared.core.util.AnalyticsHelper as FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import app.base.common.shared.core.util.AnalyticsHelper
import com.solmeno.common.base_response.Result

open class LoyaltyBaseViewModel : ViewModel() {
    /**
     * Single failure stream shared by every call this ViewModel starts; postFailure is its only
     * writer here.
     */
    private val liveData: MutableLiveData<Event<PelroliaFailureResponse>> = MutableLiveData()

    /**
     * Returns the same instance as getPelroliaFailureResponseLiveData.
     */
    fun getFailureLiveData(): MutableLiveData<Event<PelroliaFailureResponse>> {
        return liveData
    }

    /**
     * A null stored count reads as 0.
     */
    var cartItemCount: Int
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.cartItemCount ?: 0
        set(cartCount) {
            LoyaltyPrefManager.Instance.loyaltyPrefManager.cartItemCount = cartCount
        }

    fun getPelroliaFailureResponseLiveData(): MutableLiveData<Event<PelroliaFailureResponse>> {
        return liveData
    }

    val isEnablePointsExchange: Boolean
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.isEnablePointsExchange

    fun getCountry() = LoyaltyPrefManager.Instance.loyaltyPrefManager.countryName
    val countryCode: String?
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.countryCode
    val isSolmeNoEnable: Boolean
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.isSolmeNoEnable

    /**
     * Both ids are required; if either is null, neither analytics event is sent.
     */
    fun fireVoucherClickedEvent(voucherId: String?, voucherCode: String?) {
        if (voucherCode != null && voucherId != null) {
            FirebaseLoyaltyEvents.loyaltyVouchersClicked(voucherCode, voucherId)
            LoyaltyTreasureDataEvents.trackLoyaltyApplyCouponEvent("ClickedApplyInApplyCouponScreen",
                voucherCode, voucherId)
        }
    }

    fun getUserName() = LoyaltyPrefManager.Instance.loyaltyPrefManager.loyaltyUserName ?: ""

    fun getPelroliaRewardsPoints() = LoyaltyPrefManager.Instance.loyaltyPrefManager.rewardsPoints


    fun updateLanguage(language: String) {
        LoyaltyPrefManager.Instance.loyaltyPrefManager.language = language
    }

    fun getLanguage() = LoyaltyPrefManager.Instance.loyaltyPrefManager.language

    val isLoyaltyUser: Boolean
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.isPelroliaUser

    val isShowLocationDisablePopUp: Boolean
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.isShowLocationDisablePopUp

    val pointExpireText:String?
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.pointExpireText

    val potentialEarningPopUpDesc:String?
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.potentialEarningPopUpDesc

    fun getBrandName() = LoyaltyPrefManager.Instance.loyaltyPrefManager.brandName ?: ""

    /**
     * Falls back to 500 when no threshold is stored.
     */
    fun redemptionThreshold():Int {
        return LoyaltyPrefManager.Instance.loyaltyPrefManager.redemptionThreshold ?: 500
    }

    val userPhn:String? get(){
       return LoyaltyPrefManager.Instance.loyaltyPrefManager.userPhn
    }

    val isAmrUser:Boolean get(){
      return  LoyaltyPrefManager.Instance.loyaltyPrefManager.isAmrUser
    }

    val activateTitle : String get(){
      return  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.activateAmr?.title ?: ""
    }

    val activateDesc : String get(){
        return  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.activateAmr?.desc ?: ""
    }

    /**
     * Every "+" is stripped, so "+Activate+" becomes "Activate".
     */
    val activateCta : String get(){
        val cta=  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.activateAmr?.cta
        if (cta !=null){
            return cta.replace("+", "")
        }
        return ""
    }

    /**
     * The literal "${points}" placeholder is removed rather than filled in, so "Move ${points}
     * pts" becomes "Move  pts".
     */
    val transferTitle : String get(){
        return LoyaltyPrefManager.Instance.loyaltyPrefManager
            .solmeNoWidgetData?.transfer?.title?.replace("\${points}","") ?: ""
    }

    val transferDesc : String get(){
        return  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.transfer?.desc ?: ""
    }

    /**
     * First strips every "+", then fills the "{$brand}" placeholder with the stored brand name.
     */
    val transferCta : String get(){
        return  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.transfer?.cta?.
        replace("+", "")?.replace("{\$brand}",LoyaltyPrefManager.Instance.loyaltyPrefManager.brandName) ?: ""
    }

    val exchangeTitle : String get(){
        return  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.exchangePoints?.title ?: ""
    }

    val exchangeDesc : String get(){
        return  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.exchangePoints?.desc ?: ""
    }

    val exchangeCta : String get(){
        return  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.exchangePoints?.cta ?: ""
    }


    /** Posts a failed call's failure, marked with the call it came from, to the failure live data. */
    protected fun postFailure(apiType: Int, result: Result<*>) {
        // With no failure body on the result, a default one is used, so observers still get a
        // failure carrying the apiType.
        val failure = result.pelroliaFailureResponse ?: PelroliaFailureResponse()
        failure.apiType = apiType
        // postValue lets this be called from a background thread.
        liveData.postValue(Event(failure))
    }

    /** A call's data as an event; a failure goes to the failure live data instead. */
    protected fun <T> eventOf(apiType: Int, start: ((Result<T>) -> Unit) -> Unit): LiveData<Event<T?>?> {
        val data = MutableLiveData<Event<T?>?>()
        // On success only this call's live data is updated; on failure it stays unset and the
        // shared failure stream gets the failure. Because postValue is used, the result reaches
        // observers after this method returns, even if the callback runs at once.
        start { if (it.isSuccessful()) data.postValue(Event(it.data)) else postFailure(apiType, it) }
        return data
    }

    /** Logs a user action of the loyalty home. */
    protected fun log(label: String?, action: String) = AnalyticsHelper.logEvent("LoyaltyHome", label, action)
}
