package app.common

/**
 * The app's fixed configuration: the language codes and the country it serves by default.
 * Reached through ConfigManager.getInstance() (ConfigManager.Companion.getInstance() from Java).
 */
class ConfigManager private constructor() {

    /** The code of the Arabic language. */
    fun getArabicLanguage(): String = ARABIC_CODE

    /** The code of the English language. */
    fun getEnglishCode(): String = ENGLISH_CODE

    /** The country the app serves when the user has selected none. */
    fun getDefaultCountry(): String = DEFAULT_COUNTRY

    companion object {
        private const val ENGLISH_CODE = "en"
        private const val ARABIC_CODE = "ar"
        private const val DEFAULT_COUNTRY = "KWT"

        private val INSTANCE = ConfigManager()

        fun getInstance(): ConfigManager = INSTANCE
    }
}
