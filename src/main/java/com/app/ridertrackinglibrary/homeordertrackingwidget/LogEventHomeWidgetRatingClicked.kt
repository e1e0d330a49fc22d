/*
 * Logs a rating-click analytics event for a delivery row, combining the row's order and tracking
 * response with profile data, status details and preparation times.
 */
package com.app.ridertrackinglibrary.homeordertrackingwidget

import com.app.ridertrackinglibrary.entity.LogFirebaseEventData
import com.app.ridertrackinglibrary.utils.initializesdk.SdkConfigDataHelper

internal suspend fun OrderTrackingAdapter.OrderDeliveryViewHolder.logEventHomeWidgetRatingClicked(adapter:OrderTrackingAdapter
) {
    // This suspends until ensureResponse finishes, so both getResponse reads below happen after
    // it.
    ensureResponse()
    // Log the event
    adapter.getAnalyticsHelper().logHomeWidgetOrderEvent(
        LogFirebaseEventData(
            orderInfoHistoryList = getOrderInfo(),
            orderTrackingDataResponse = getResponse(),
            userDataModel = SdkConfigDataHelper.getProfileInfo(),
            orderStatusDetails = SdkConfigDataHelper.getOrderStatusDetails(getResponse()),
            storeBufferPreTime = SdkConfigDataHelper.getPreparationTimes(getOrderInfo())
        ), "ClickedOnRatings"
    )
}
