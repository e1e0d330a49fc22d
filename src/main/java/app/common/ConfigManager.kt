package app.common

import com.sydevan.me.data.preference.PrefManager
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.config.ConfigModel

/**
 * The app's fixed configuration: the language codes and the country it serves by default.
 * Reached through ConfigManager.getInstance() (ConfigManager.Companion.getInstance() from Java).
 */
class ConfigManager private constructor() {

    /** The code of the Arabic language. */
    fun getArabicLanguage(): String = ARABIC_CODE

    /** The code of the English language. */
    fun getEnglishCode(): String = ENGLISH_CODE

    /** The code of the Arabic language (the deals screen's spelling). */
    fun getArabicCode(): String = ARABIC_CODE

    /** The code of the language written right to left. */
    fun getRtlLanguageCode(): String = ARABIC_CODE

    /** The config loaded at start, with its localized texts (null before the first load). */
    fun getLocalization(): BaseResponse<ConfigModel>? = PrefManager.getInstance().getConfig()

    /** The country the app serves when the user has selected none. */
    fun getDefaultCountry(): String = DEFAULT_COUNTRY

    /** The loaded config, or null before it is loaded. */
    fun getConfig(): ConfigModel? = getLocalization()?.data

    /** The deals screen's way in: ConfigManager.Holder.get(). */
    object Holder {
        @JvmStatic
        fun get(): ConfigManager = INSTANCE
    }

    companion object {
        private const val ENGLISH_CODE = "en"
        private const val ARABIC_CODE = "ar"
        private const val DEFAULT_COUNTRY = "KWT"

        private val INSTANCE = ConfigManager()

        fun getInstance(): ConfigManager = INSTANCE
    }
}
