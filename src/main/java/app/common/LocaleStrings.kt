package app.common

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.torlevex.preference.CountryPrefManager
import java.util.Locale

/**
 * The app's resources in the app language (CountryPrefManager's), whatever the device language:
 * LocaleStrings.getInstance(context) (LocaleStrings.Companion.getInstance from Java).
 */
class LocaleStrings private constructor(private val context: Context) {

    fun getString(id: Int): String = context.getString(id)

    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    /** The other way in, LocaleStrings.builder.forContext(context), for the screens that use it. */
    class Builder {
        fun forContext(context: Context): LocaleStrings = getInstance(context)

        /** The menu's spelling: LocaleStrings.INSTANCE.get(context). */
        fun get(context: Context): LocaleStrings = getInstance(context)
    }

    /** The store-offline sheet's spelling: LocaleStrings.LocalizerBuilder.forContext(context). */
    object LocalizerBuilder {
        fun forContext(context: Context): LocaleStrings = getInstance(context)
    }

    /** The deals screen's spelling: LocaleStrings.Provider.forContext(context). */
    object Provider {
        @JvmStatic
        fun forContext(context: Context): LocaleStrings = getInstance(context)
    }

    companion object {
        @JvmField
        val builder = Builder()

        @JvmField
        val INSTANCE = builder

        fun getInstance(context: Context): LocaleStrings {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale(CountryPrefManager.getInstance().getLanguage()))
            return LocaleStrings(context.createConfigurationContext(configuration))
        }
    }
}
