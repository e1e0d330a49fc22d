/*
 * Static helpers that identify the device. They build a display model name from the build's
 * manufacturer and model and report the default time zone id. They also give a device id that
 * prefers a value stored in CountryPrefManager and falls back to the platform ANDROID_ID.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

import com.torlevex.preference.CountryPrefManager

import java.util.Locale
import java.util.TimeZone

object DeviceInfo {

    @JvmStatic
    fun getDeviceModel(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the maker when the model already starts with it, compared
        // case-insensitively; e.g. manufacturer "foo" with model "foo x1" gives "Foo x1", while
        // model "x1" gives "Foo x1" by prefixing.
        return if (model.lowercase(Locale.ROOT).startsWith(manufacturer.lowercase(Locale.ROOT))) {
            model.capitalize()
        } else {
            manufacturer.capitalize() + " " + model
        }
    }

    @JvmStatic
    fun getTimeZoneId(): String {
        return TimeZone.getDefault().id
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String {
        var deviceId = CountryPrefManager.getInstance().deviceUdId
        // An empty stored value is treated like a missing one, so ANDROID_ID is read instead.
        if (deviceId.isNullOrEmpty()) {
            deviceId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }
        // Settings.Secure.getString can return null; orEmpty turns that into an empty string so
        // the non-null return type holds.
        return deviceId.orEmpty()
    }
}
