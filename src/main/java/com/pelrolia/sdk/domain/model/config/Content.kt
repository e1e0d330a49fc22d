/*
 * Plain, non-Parcelable text-and-icon item read from the JSON keys desc, icon and title.
 */
package com.pelrolia.sdk.domain.model.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable, so an absent key becomes null.
 */
@Keep
data class Content(
    @SerializedName(value = ("desc"))
    val desc: String?,

    @SerializedName(value = ("icon"))
    val icon: String?,

    @SerializedName(value = ("title"))
    val title: String?
)
