package com.pelrolia.sdk.common.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.pelrolia.sdk.domain.model.config.ConfigData
import com.pelrolia.sdk.domain.model.config.LoyaltyConfigResponse
import com.pelrolia.sdk.domain.model.config.SolmeNoWidgetData
import com.solmeno.common.preference.SolmeNoPrefManager
import com.solmeno.data.remote.NetworkManager
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager

/**
 * The loyalty home's settings. Its own store ("pelrolia_prefs") keeps the loyalty config (key
 * "loyaltyConfig", a LoyaltyConfigResponse), the last known balance, the partner points and the
 * cart count the host hands over; the user, the country and the sign-on state are read from the
 * app's and the loyalty sign-on's preferences.
 */
class LoyaltyPrefManager {

    private val preferences: SharedPreferences
        get() = App.getAppContext().getSharedPreferences("pelrolia_prefs", Context.MODE_PRIVATE)

    private val config: LoyaltyConfigResponse?
        get() = preferences.getString("loyaltyConfig", null)?.let { Gson().fromJson(it, LoyaltyConfigResponse::class.java) }

    fun saveConfig(config: LoyaltyConfigResponse) = preferences.edit().putString("loyaltyConfig", Gson().toJson(config)).apply()

    private val localizedConfig: ConfigData?
        get() = config?.getLocalizedConfig(language ?: "")

    var cartItemCount: Int?
        get() = preferences.getInt("cartItemCount", 0)
        set(value) = preferences.edit().putInt("cartItemCount", value ?: 0).apply()

    var rewardsPoints: Int
        get() = preferences.getInt("rewardsPoints", 0)
        set(value) = preferences.edit().putInt("rewardsPoints", value).apply()

    val extraPoints: String
        get() = preferences.getString("extraPoints", "") ?: ""

    fun saveExtraPoints(points: String) = preferences.edit().putString("extraPoints", points).apply()

    /** Whether the reward list offers the history link (not kept across runs). */
    var isShowRewardsHistory = false

    /** "En" or "Ar" as the loyalty sign-on keeps it, else the app's language. */
    var language: String?
        get() = SolmeNoPrefManager.getLanguage().ifEmpty { PrefManager.getInstance().localeString }
        set(value) = SolmeNoPrefManager.saveLanguage(value)

    val countryName: String? get() = PrefManager.getInstance().countryIdOrDefault
    val countryCode: String? get() = PrefManager.getInstance().userDialCode
    val userPhn: String? get() = PrefManager.getInstance().phone
    val loyaltyUserName: String? get() = PrefManager.getInstance().name
    val brandName: String get() = NetworkManager.HeaderData.brandName
    val isPelroliaUser: Boolean get() = PrefManager.getInstance().isLoggedIn
    val isSolmeNoEnable: Boolean get() = PrefManager.getInstance().isAmrEnabled
    val isAmrUser: Boolean get() = PrefManager.getInstance().isLoggedInWithAmr
    val rewardListUrl: String get() = SolmeNoPrefManager.getRewardListUrl()
    val homePageUrl: String get() = SolmeNoPrefManager.getHomePageUrl()

    val isEnablePointsExchange: Boolean get() = config?.pointsExchange == true
    val isShowLocationDisablePopUp: Boolean get() = config?.showLocationDisabledPopup == true
    val redemptionThreshold: Int? get() = config?.redemptionThreshold
    val couponTypes get() = config?.couponsTypeList
    val solmeNoWidgetData: SolmeNoWidgetData? get() = localizedConfig?.solmeNoWidget
    val pointExpireText: String? get() = localizedConfig?.pointExpireAfterText
    val potentialEarningPopUpDesc: String? get() = localizedConfig?.potentialEarningPopupDesc

    object Instance {
        val loyaltyPrefManager = LoyaltyPrefManager()
    }
}
