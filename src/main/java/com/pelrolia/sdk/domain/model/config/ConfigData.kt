/*
 * Top-level configuration that Gson fills from JSON, grouping walkthrough, widget, popup, home
 * media, welcome animation and short text settings.
 */
package com.pelrolia.sdk.domain.model.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Three property names differ from their JSON keys (homeWidgetMedia, potentialEarningDesc,
 * welcomeLottie), so renaming must keep the SerializedName values; every field is nullable, so a
 * missing key leaves null.
 */
@Keep
data class ConfigData(
    @SerializedName(value = "walkthrough")
    val walkthrough: Walkthrough?,

    @SerializedName(value = "solmeNoWidget")
    val solmeNoWidget: SolmeNoWidgetData?,

    @SerializedName(value = "solmeNoPopUp")
    val solmeNoPopUp: SolmeNoPopupData?,

    @SerializedName(value = "homeWidgetMedia")
    val homeWidgetImage: HomeWidgetImage?,

    @SerializedName(value = "potentialEarningDesc")
    val potentialEarningPopupDesc: String?,

    @SerializedName(value = "pointExpireAfterText")
    val pointExpireAfterText: String?,

    @SerializedName(value = "welcomeLottie")
    val welcomePopUpData: WelcomePopUpData?
)
