/*
 * Logs the home widget view event for a delivery row, built the same way as the rating-click event
 * but tagged "View".
 */
package com.app.ridertrackinglibrary.homeordertrackingwidget

import com.app.ridertrackinglibrary.entity.LogFirebaseEventData
import com.app.ridertrackinglibrary.utils.initializesdk.SdkConfigDataHelper

internal suspend fun OrderTrackingAdapter.OrderDeliveryViewHolder.logEventHomeWidgetView(adapter:OrderTrackingAdapter) {
    // This runs before the event is built, so getResponse is only read after ensureResponse
    // returns.
    ensureResponse()
    // Log the event
    adapter.getAnalyticsHelper().logHomeWidgetOrderEvent(
        LogFirebaseEventData(
            orderInfoHistoryList = getOrderInfo(),
            orderTrackingDataResponse = getResponse(),
            userDataModel = SdkConfigDataHelper.getProfileInfo(),
            orderStatusDetails = SdkConfigDataHelper.getOrderStatusDetails(getResponse()),
            storeBufferPreTime = SdkConfigDataHelper.getPreparationTimes(getOrderInfo())
        ), "View"
    )
}
