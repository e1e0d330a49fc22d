package com.pelrolia.sdk.presentation.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelrolia.sdk.common.base_response.Event
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents

/**
 * Every property reads or writes LoyaltyPrefManager directly, so nothing is cached and values
 * reflect the latest stored preferences.
 */
internal open class LoyaltyBaseViewModel : ViewModel() {
    private val liveData: MutableLiveData<Event<PelroliaFailureResponse>> = MutableLiveData()

    fun getFailureLiveData(): MutableLiveData<Event<PelroliaFailureResponse>> {
        return liveData
    }

    var cartItemCount: Int
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.cartItemCount ?: 0
        set(cartCount) {
            LoyaltyPrefManager.Instance.loyaltyPrefManager.cartItemCount = cartCount
        }

    /**
     * Returns the same instance as getFailureLiveData, so observers of either see the same failure
     * events.
     */
    fun getPelroliaFailureResponseLiveData(): MutableLiveData<Event<PelroliaFailureResponse>> {
        return liveData
    }

    val isEnablePointsExchange: Boolean
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.isEnablePointsExchange

    val country: String?
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.countryName
    val countryCode: String?
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.countryCode
    val isSolmeNoEnable: Boolean
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.isSolmeNoEnable

    fun fireVoucherClickedEvent(voucherId: String?, voucherCode: String?) {
        // Analytics fire only when both ids are present; the same click goes to both Firebase and
        // Treasure Data.
        if (voucherCode != null && voucherId != null) {
            FirebaseLoyaltyEvents.loyaltyVouchersClicked(voucherCode, voucherId)
            LoyaltyTreasureDataEvents.trackLoyaltyApplyCouponEvent("ClickedApplyInApplyCouponScreen",
                voucherCode, voucherId)
        }
    }

    val userName: String
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.loyaltyUserName ?: ""

    val pelroliaRewardsPoints:Int
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.rewardsPoints


    fun updateLanguage(language: String) {
        LoyaltyPrefManager.Instance.loyaltyPrefManager.language = language
    }

    val language: String?
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.language

    val isLoyaltyUser: Boolean
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.isPelroliaUser

    val isShowLocationDisablePopUp: Boolean
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.isShowLocationDisablePopUp

    val pointExpireText:String?
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.pointExpireText

    val potentialEarningPopUpDesc:String?
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.potentialEarningPopUpDesc

    val brandName:String
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.brandName ?: ""

    fun redemptionThreshold():Int {
        // Falls back to 500 points when no threshold is stored.
        return LoyaltyPrefManager.Instance.loyaltyPrefManager.redemptionThreshold ?: 500
    }

    fun getUserPhn():String?{
       return LoyaltyPrefManager.Instance.loyaltyPrefManager.userPhn
    }

    fun isAmrUser():Boolean{
      return  LoyaltyPrefManager.Instance.loyaltyPrefManager.isAmrUser
    }

    fun getActivateTitle() : String{
      return  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.activateAmr?.title ?: ""
    }

    fun getActivateDesc() : String{
        return  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.activateAmr?.desc ?: ""
    }

    fun getActivateCta() : String{
        val cta=  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.activateAmr?.cta
        if (cta !=null){
            // Strips every "+" character, not only a leading one.
            return cta.replace("+", "")
        }
        return ""
    }

    fun getTransferTitle() : String{
        // The escaped dollar makes this the literal "${points}" placeholder, which is removed
        // rather than filled in.
        return LoyaltyPrefManager.Instance.loyaltyPrefManager
            .solmeNoWidgetData?.transfer?.title?.replace("\${points}","") ?: ""
    }

    fun getTransferDesc() : String{
        return  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.transfer?.desc ?: ""
    }

    fun getTransferCta() : String{
        // Every "+" is dropped first, then the literal "{$brand}" token becomes the stored brand
        // name, e.g. "Transfer+ to {$brand}" with brand "X" gives "Transfer to X".
        return  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.transfer?.cta?.
        replace("+", "")?.replace("{\$brand}",LoyaltyPrefManager.Instance.loyaltyPrefManager.brandName) ?: ""
    }

    fun getExchangeTitle() : String{
        return  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.exchangePoints?.title ?: ""
    }

    fun getExchangeDesc() : String{
        return  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.exchangePoints?.desc ?: ""
    }

    fun getExchangeCta() : String{
        return  LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData?.exchangePoints?.cta ?: ""
    }

}
