/*
 * Holds one answer entry read from the JSON keys desc, title and icon, where any key may be
 * absent.
 */
package com.pelrolia.sdk.domain.model.config

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so an Answer can be put in a Bundle.
 */
@Keep
@Parcelize
data class Answer(
    @SerializedName(value = ("desc"))
    val description: String?,

    @SerializedName(value = ("title"))
    val title: String?,

    @SerializedName(value = ("icon"))
    val icon: String?
): Parcelable
