package com.app.ridertrackinglibrary.entity

import com.app.ridertrackinglibrary.entity.response.OrderTrackingDataResponse
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.order.OrderHistoryList

/**
 * What a rider-tracking analytics event is about: the order (as placed, or as a history entry),
 * its tracking, the user, the kitchen's (prep, buffer) minutes and what the screen adds.
 */
data class LogFirebaseEventData(
    val orderInfo: OrderInfo? = null,
    val orderInfoHistoryList: OrderHistoryList? = null,
    val orderTrackingDataResponse: OrderTrackingDataResponse? = null,
    val userDataModel: UserDataModel? = null,
    val orderStatusDetails: OrderStatusDetails? = null,
    val storeBufferPreTime: Pair<Int, Int> = 0 to 0,
    val almpBufferTime: Int = 0,
    val message: String? = null,
    val trackingEnabled: Boolean = false,
    val routeGenerated: Boolean = false,
    val riderAvailable: Boolean = false,
    val selectedInstructions: String? = null,
    val otherInstructions: String? = null,
    val ratings: Float = 0f,
    val comment: String? = null,
    val ratingReasons: String? = null,
    val ratingOtherReason: String? = null,
    val orderIssue: OrderIssue? = null
) {
    fun trackingEnabledString() = trackingEnabled.toString()

    fun routeGeneratedString() = routeGenerated.toString()

    fun riderAvailableString() = riderAvailable.toString()
}
