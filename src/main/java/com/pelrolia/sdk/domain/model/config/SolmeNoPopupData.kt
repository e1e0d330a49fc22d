/*
 * Pairs the success and login popups, both LoyaltyDetailsPopup, read from upper-case JSON keys.
 */
package com.pelrolia.sdk.domain.model.config

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize needs each LoyaltyDetailsPopup to be Parcelable to write it.
 */
@Keep
@Parcelize
data class SolmeNoPopupData(
    @SerializedName(value = "SUCCESS_POPUP")
    val successPopup: LoyaltyDetailsPopup?,

    @SerializedName(value = "LOGIN_POPUP")
    val loginPopup: LoyaltyDetailsPopup?
): Parcelable
