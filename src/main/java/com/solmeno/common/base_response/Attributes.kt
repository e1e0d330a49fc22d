/*
 * Holds one server-supplied label with Arabic and English text, an action, a type and a
 * default-highlight flag, parsed from JSON by Gson. It implements Parcelable by hand, so it can
 * travel in Bundles. Its two text getters choose a language using opposite fallbacks.
 */
package com.solmeno.common.base_response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("Ar")
    var ar: String? = null,

    @SerializedName("En")
    var en: String? = null,

    @SerializedName("action")
    var action: String? = null,

    @SerializedName("default")
    var defaultHighlight: kotlin.Boolean = false
) : Parcelable {

    /**
     * Only "Ar" in any case selects Arabic; any other locale, for example "fr", falls back to
     * English. A missing text returns "" rather than null.
     */
    fun getLocaleBasedCTA(locale: String?): String {
        return if (locale == null || locale.isBlank()) {
            en ?: ""
        } else if (locale.equals("Ar", ignoreCase = true)) {
            ar ?: ""
        } else {
            en ?: ""
        }
    }

    /**
     * This is the reverse of getLocaleBasedCTA: only "En" selects English, and any other non-blank
     * locale, for example "fr", gets Arabic.
     */
    fun getName(locale: String?): String {
        return if (locale == null || locale.isBlank()) {
            en ?: ""
        } else if (locale.equals("En", ignoreCase = true)) {
            en ?: ""
        } else {
            ar ?: ""
        }
    }

    /**
     * The write order must match the read order in createFromParcel. The flag is stored as the int
     * 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(ar)
        parcel.writeString(en)
        parcel.writeString(action)
        parcel.writeInt(if (defaultHighlight) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attributes> {
        /**
         * Reads the values in written order (type, ar, en, action, flag), and any nonzero int
         * becomes true.
         */
        override fun createFromParcel(parcel: Parcel): Attributes {
            return Attributes(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size)
        }
    }
}
