package com.app.ridertrackinglibrary.utils

import app.common.TimeUtils
import com.app.ridertrackinglibrary.entity.ArrivalStatus

/**
 * Compares a delivery with its promised window: from the order's time plus the preparation
 * minutes to that plus the buffer minutes (prepTime to buffer; a buffer of 0 or less gives no
 * slack).
 */
object ArrivalCalculator {

    /** Where the rider's arrival (now plus eta minutes) falls, for an order picked up at pickUpTime. */
    fun arrivalStatus(pickUpTime: String, eta: Int, almpBuffer: Int, times: Pair<Int, Int>): ArrivalStatus {
        val placedAt = TimeUtils.parseTimestamp(pickUpTime)
        if (placedAt == 0L) return ArrivalStatus.ELSE
        val minutes = TimeUtils.minutesBetween(placedAt, System.currentTimeMillis()) + eta
        return classify(minutes, times.first, times.second + almpBuffer)
    }

    /** Where a delivery made at deliveredAt falls, with its minutes from createdAt. */
    fun arrivalStatusWithDelta(createdAt: String, deliveredAt: String, times: Pair<Int, Int>): Pair<ArrivalStatus, Long> {
        val from = TimeUtils.parseTimestamp(createdAt)
        val to = TimeUtils.parseTimestamp(deliveredAt)
        if (from == 0L || to == 0L) return ArrivalStatus.ELSE to 0L
        val minutes = TimeUtils.minutesBetween(from, to)
        return classify(minutes, times.first, times.second) to minutes
    }

    private fun classify(minutes: Long, prepTime: Int, buffer: Int): ArrivalStatus = when {
        minutes < prepTime -> ArrivalStatus.BEFORE_TIME
        minutes <= prepTime + maxOf(buffer, 0) -> ArrivalStatus.ON_TIME
        else -> ArrivalStatus.DELAYED
    }
}
