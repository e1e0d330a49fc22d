/*
 * Tints a delivery row's timer box by whether the order is computed as delayed from its ETA,
 * preparation start, preparation time and buffer time.
 */
package com.app.ridertrackinglibrary.homeordertrackingwidget

import android.widget.TextView
import com.app.ridertrackinglibrary.utils.initializesdk.SdkConfigDataHelper
import kotlinx.coroutines.withContext
import app.common.IoDispatchers

/**
 * Updates UI based on whether the order is delayed or not
 */
internal suspend fun OrderTrackingAdapter.OrderDeliveryViewHolder.manageOrderArrivalEstimationStatus(
    textViewTimerBox: TextView, etaTime: Int,
    preparationStartedAt: Long, prepTime: Int, bufferTime: Int
) {
    // The delay check runs on the IO dispatcher, and withContext then resumes on the caller's
    // context, where the tint is applied.
    val isDelayed = withContext(IoDispatchers.dispatcher()) {
        SdkConfigDataHelper.isOrderDelayed(
            etaTime,
            preparationStartedAt,
            Pair(prepTime, bufferTime)
        )
    }
    applyTimeBoxTint(textViewTimerBox, isDelayed)
}
