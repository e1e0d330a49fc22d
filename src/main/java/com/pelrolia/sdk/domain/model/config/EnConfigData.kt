/*
 * Reduced configuration with only walkthrough, home widget image and welcome animation data.
 */
package com.pelrolia.sdk.domain.model.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike ConfigData, the home widget image is read from the key homeWidgetImage rather than
 * homeWidgetMedia.
 */
@Keep
data class EnConfigData(
    @SerializedName(value = "walkthrough")
    val walkthrough: Walkthrough,

    @SerializedName(value = "homeWidgetImage")
    val homeWidgetImage: HomeWidgetImage,

    @SerializedName(value = "welcomeLottie")
    val welcomePopUpData: WelcomePopUpData
)
