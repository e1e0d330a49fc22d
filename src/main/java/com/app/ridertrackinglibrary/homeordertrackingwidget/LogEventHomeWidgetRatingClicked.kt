package com.app.ridertrackinglibrary.homeordertrackingwidget

import com.app.ridertrackinglibrary.entity.LogFirebaseEventData
import com.app.ridertrackinglibrary.utils.initializesdk.SdkConfigDataHelper

/**
 * Logs the rating-click event with the same payload fields as the widget view event. Only the
 * event name differs.
 */
internal suspend fun OrderTrackingAdapter.OrderDeliveryViewHolder.logEventHomeWidgetRatingClicked(adapter:OrderTrackingAdapter
) {
    ensureResponse()
    // Log the event
    adapter.getAnalyticsHelper().logEvent(
        LogFirebaseEventData(
            orderHistoryList = getOrderInfo(),
            orderTrackingDataResponse = getResponse(),
            profileInfo = SdkConfigDataHelper.getProfileInfo(),
            orderStatusDetails = SdkConfigDataHelper.getOrderStatusDetails(getResponse()),
            preparationTimes = SdkConfigDataHelper.getPreparationTimes(getOrderInfo())
        ), "ClickedOnRatings"
    )
}
