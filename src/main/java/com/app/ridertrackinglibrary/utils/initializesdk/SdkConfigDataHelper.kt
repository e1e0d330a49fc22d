package com.app.ridertrackinglibrary.utils.initializesdk

import com.app.ridertrackinglibrary.entity.OrderStatusDetails
import com.app.ridertrackinglibrary.entity.UserDataModel
import com.app.ridertrackinglibrary.entity.response.OrderTrackingDataResponse
import com.sydevan.me.data.preference.PrefManager
import com.torlevex.api.model.order.OrderHistoryList

/**
 * What the tracking widget takes from the app: the signed-in user, an order's status texts and
 * preparation minutes, and whether an arrival is late.
 */
object SdkConfigDataHelper {

    fun getProfileInfo(): UserDataModel {
        val prefs = PrefManager.getInstance()
        return UserDataModel(prefs.userId, if (prefs.guestFlag == 1) "Guest" else "Registered")
    }

    fun getOrderStatusDetails(response: OrderTrackingDataResponse?): OrderStatusDetails? =
        response?.let { OrderStatusDetails(it.orderStatusName, it.orderStatus?.st) }

    /** The order's preparation minutes and the minutes it may run over (the app's prep-time range). */
    fun getPreparationTimes(order: OrderHistoryList): Pair<Int, Int> =
        order.prepTime to PrefManager.getInstance().prepTimeRange

    /**
     * Whether an arrival etaTime minutes from now is later than the promise: the preparation's
     * start plus its minutes and the buffer.
     */
    fun isOrderDelayed(etaTime: Int, preparationStartedAt: Long, times: Pair<Int, Int>): Boolean {
        val promisedAt = preparationStartedAt + (times.first + maxOf(times.second, 0)) * 60_000L
        return System.currentTimeMillis() + etaTime * 60_000L > promisedAt
    }
}
