package com.solmeno.common.preference

import android.content.Context
import android.content.SharedPreferences
import com.solmeno.domain.model.response.ConfigResponse
import com.sydevan.me.App

/**
 * The loyalty sign-on preference store, kept in the app's SharedPreferences under the keys of
 * SolmeNoPrefConstants: tokens, ids, the language and the settings the client reads.
 */
object SolmeNoPrefManager {

    private const val PREF_NAME = "solmeno_prefs"

    private val preferences: SharedPreferences
        get() = App.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    private fun getString(key: String): String = preferences.getString(key, "") ?: ""

    private fun saveString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /** The language the loyalty screens show ("En" or "Ar"), or "" when none is stored. */
    fun getLanguage(): String = getString(SolmeNoPrefConstants.KEY_APP_LANGUAGE)

    fun saveLanguage(language: String?) = saveString(SolmeNoPrefConstants.KEY_APP_LANGUAGE, language)

    fun getAccessToken(): String = getString(SolmeNoPrefConstants.ACCESS_TOKEN)

    fun saveAccessToken(accessToken: String?) = saveString(SolmeNoPrefConstants.ACCESS_TOKEN, accessToken)

    fun getRefreshToken(): String = getString(SolmeNoPrefConstants.REFRESH_TOKEN)

    fun saveRefreshToken(refreshToken: String?) = saveString(SolmeNoPrefConstants.REFRESH_TOKEN, refreshToken)

    fun getADPToken(): String = getString(SolmeNoPrefConstants.ADP_TOKEN)

    fun saveADPToken(adpToken: String?) = saveString(SolmeNoPrefConstants.ADP_TOKEN, adpToken)

    fun getHashKey(): String = getString(SolmeNoPrefConstants.HASH_KEY)

    fun getTimeStamp(): String = getString(SolmeNoPrefConstants.TIME_STAMP)

    fun saveSaltKey(saltKey: String?) = saveString(SolmeNoPrefConstants.SALT_KEY, saltKey)

    fun getLoyaltyClientId(): String = getString(SolmeNoPrefConstants.REDIRECTION_CLIENT_ID)

    fun saveLoyaltyClientId(clientId: String?) = saveString(SolmeNoPrefConstants.REDIRECTION_CLIENT_ID, clientId)

    fun getClientId(): String = getString(SolmeNoPrefConstants.CLIENT_ID)

    fun saveClientId(clientId: String?) = saveString(SolmeNoPrefConstants.CLIENT_ID, clientId)

    fun getDeviceId(): String = getString(SolmeNoPrefConstants.DEVICE_ID)

    fun saveDeviceId(deviceId: String?) = saveString(SolmeNoPrefConstants.DEVICE_ID, deviceId)

    /** True on the production back end, where request and response bodies are not logged. */
    fun getIsProdEnv(): Boolean = preferences.getBoolean(SolmeNoPrefConstants.IS_PROD, false)

    fun getPartnerBrandUrl(): String? = preferences.getString(SolmeNoPrefConstants.PARTNER_BRAND_URL, null)

    fun getRewardListUrl(): String = getString(SolmeNoPrefConstants.REWARD_LIST_URL)

    /** The partner pages the sign-on's config names (reward list, home page, partner brands), in the loyalty language. */
    fun saveConfig(config: ConfigResponse) {
        saveString(SolmeNoPrefConstants.REWARD_LIST_URL, config.redirectionUrls?.rewardList?.text)
        saveString(SolmeNoPrefConstants.HOME_PAGE_URL, config.redirectionUrls?.homePage?.text)
        saveString(SolmeNoPrefConstants.PARTNER_BRAND_URL, config.partnerBrandUrl)
    }

    fun getHomePageUrl(): String = getString(SolmeNoPrefConstants.HOME_PAGE_URL)

    /** The loyalty back end's address, or "" when the app's default host is to be used. */
    fun getBaseUrl(): String = getString(SolmeNoPrefConstants.BASE_URL)

    fun saveBaseUrl(baseUrl: String?) = saveString(SolmeNoPrefConstants.BASE_URL, baseUrl)
}
