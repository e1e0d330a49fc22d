/*
 * Groups three LoyaltyDetails entries for transfer, AMR activation and point exchange, each read
 * from an upper-case JSON key and possibly null.
 */
package com.pelrolia.sdk.domain.model.config

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming fields that Gson matches by reflection.
 */
@Keep
@Parcelize
data class SolmeNoWidgetData(
    @SerializedName(value = "TRANSFER")
    val transfer: LoyaltyDetails?,

    @SerializedName(value = "ACTIVATE_AMR")
    val activateAmr: LoyaltyDetails?,

    @SerializedName(value = "EXCHANGE_POINTS")
    val exchangePoints: LoyaltyDetails?
): Parcelable
