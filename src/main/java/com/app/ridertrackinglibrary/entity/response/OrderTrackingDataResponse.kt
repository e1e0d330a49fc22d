package com.app.ridertrackinglibrary.entity.response

import com.app.ridertrackinglibrary.entity.RiderOrderStatusEnum
import com.torlevex.api.model.order.OrderHistoryList

/**
 * An order's tracking as the back end reports it: its status, the kitchen's times (ms) and the
 * rider's (status, minutes to the door, name and phone). Timestamps are "yyyy-MM-dd'T'HH:mm:ss'Z'".
 */
data class OrderTrackingDataResponse(
    val orderStatus: OrderHistoryList.OrderStatus? = null,
    val orderStatusName: String? = null,
    val prepTime: Int = 0,
    val inKitchenTime: Long? = null,
    val readyTime: Long? = null,
    val almpStatusId: RiderOrderStatusEnum? = null,
    val eta: String? = null,
    val posCreatedAtTimezone: String? = null,
    val posCreatedAtTimezoneLong: Long? = null,
    val payloadUpdateTime: String? = null,
    val riderName: String? = null,
    val riderPhone: String? = null
)
