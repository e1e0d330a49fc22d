/*
 * Fills a non-delivery order row's status details once tracking data arrives, using the response's
 * status and times, or the order's own fields when the response is null.
 */
package com.app.ridertrackinglibrary.homeordertrackingwidget

import com.app.ridertrackinglibrary.entity.response.OrderTrackingDataResponse
import com.torlevex.api.model.order.OrderHistoryList

internal class BindOrderStatusCallback(
    private val holder: OrderTrackingAdapter.OrderNonDeliveryViewHolder,
    private val orderInfo: OrderHistoryList
) : (OrderTrackingDataResponse?) -> Unit {
    override fun invoke(response: OrderTrackingDataResponse?) {
        if (response != null) {
            val updatedOrder = orderInfo
            // updatedOrder is the same object as orderInfo, so the status is written onto the held
            // order itself, and a null status leaves it unchanged.
            response.orderStatus?.let { updatedOrder.setStatus(it) }
            holder.bindStatusDetails(
                updatedOrder,
                response.prepTime,
                response.inKitchenTime,
                response.readyTime
            )
        } else {
            // fallback when no response exists
            val order = orderInfo
            holder.bindStatusDetails(
                order,
                order.prepTime,
                order.beingPreparedTimestamp,
                order.readyTimestamp
            )
        }
    }
}
