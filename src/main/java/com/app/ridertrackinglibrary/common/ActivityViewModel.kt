package com.app.ridertrackinglibrary.common

import androidx.lifecycle.ViewModel
import com.app.ridertrackinglibrary.entity.RiderInfo
import com.app.ridertrackinglibrary.entity.response.OrderTrackingDataResponse

/**
 * The order a screen's tracking sheets are about, kept by the activity: its id, rider and tracking.
 */
class ActivityViewModel : ViewModel() {
    var orderId: String? = null
    var riderInfo: RiderInfo? = null
    var trackingInfo: OrderTrackingDataResponse? = null
}
