package com.torlevex.preference

import android.content.Context
import android.content.SharedPreferences
import app.common.ConfigManager
import com.google.gson.Gson
import com.sydevan.me.App
import com.torlevex.api.model.config.Constants

/**
 * The per-country preference store: the app language, the selected country and that country's
 * config, kept in the app's SharedPreferences. Reached through CountryPrefManager.getInstance()
 * (CountryPrefManager.Companion.getInstance() from Java).
 */
class CountryPrefManager private constructor() {

    private val preferences: SharedPreferences
        get() = App.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /** The stored app language, or English when none is stored. */
    fun getLanguage(): String = getLanguageOrDefault(ConfigManager.getInstance().getEnglishCode())

    /** The stored app language, or the given one when none is stored. */
    fun getLanguageOrDefault(defaultLanguage: String): String =
        preferences.getString(KEY_LANGUAGE, null) ?: defaultLanguage

    /** True when the stored app language is Arabic. */
    fun isArabic(): Boolean = getLanguage().equals(ConfigManager.getInstance().getArabicLanguage(), ignoreCase = true)

    /** The country the user selected, or the default country when none is selected. */
    fun getSelectedCountry(): String =
        preferences.getString(KEY_SELECTED_COUNTRY, null) ?: ConfigManager.getInstance().getDefaultCountry()

    /** The config of the selected country, or null when none is stored. */
    fun getCountryConfig(): Constants? =
        preferences.getString(KEY_COUNTRY_CONFIG, null)?.let { Gson().fromJson(it, Constants::class.java) }

    /** The device id the app keeps for the back end, or null when none is stored. */
    val deviceUdId: String?
        get() = preferences.getString(KEY_DEVICE_UD_ID, null)

    /** Stores the app language ("en" or "ar"). */
    fun saveLanguage(language: String?) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply()
    }

    /** Selects the country (its id, e.g. "KWT"). */
    fun saveSelectedCountry(country: String?) {
        preferences.edit().putString(KEY_SELECTED_COUNTRY, country).apply()
    }

    /** Stores the config of the selected country. */
    fun saveCountryConfig(countryConfig: Constants?) {
        preferences.edit().putString(KEY_COUNTRY_CONFIG, countryConfig?.let { Gson().toJson(it) }).apply()
    }

    companion object {
        private const val PREF_NAME = "country_prefs"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_SELECTED_COUNTRY = "selectedCountry"
        private const val KEY_COUNTRY_CONFIG = "countryConfig"
        private const val KEY_DEVICE_UD_ID = "deviceUdId"

        private val INSTANCE = CountryPrefManager()

        fun getInstance(): CountryPrefManager = INSTANCE
    }
}
