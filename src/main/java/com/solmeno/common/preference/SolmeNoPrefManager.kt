package com.solmeno.common.preference

import android.content.Context
import android.content.SharedPreferences
import com.sydevan.me.App

/**
 * The loyalty sign-on preference store, kept in the app's SharedPreferences under the keys of
 * SolmeNoPrefConstants.
 */
object SolmeNoPrefManager {

    private const val PREF_NAME = "solmeno_prefs"

    // The same key as SolmeNoPrefConstants.KEY_APP_LANGUAGE.
    private const val KEY_APP_LANGUAGE = "KEY_APP_LANGUAGE"

    private val preferences: SharedPreferences
        get() = App.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /** The language the loyalty screens show ("En" or "Ar"), or null when none is stored. */
    fun getLanguage(): String? = preferences.getString(KEY_APP_LANGUAGE, null)
}
