/*
 * Drives a preparing-phase countdown on a non-delivery row: each tick recomputes the remaining
 * time from the wall clock and either shows it, or at zero stops the holder's timer and shows the
 * finished text with a badge tint.
 */
package com.app.ridertrackinglibrary.homeordertrackingwidget

import android.widget.TextView
import com.app.ridertrackinglibrary.utils.OrderPhase
import com.app.ridertrackinglibrary.utils.extensions.resetView
import lib.core.common.support.shared.runtime.CountdownCalculator
import lib.core.common.support.shared.runtime.CountdownTimer
import lib.core.common.support.shared.runtime.TrackingStrings

class PreparationTimerCallback(
    private val extraTime: Int,
    private val baseTime: Int,
    private val startedAt: Long,
    private val readyAt: Long,
    private val adapter: OrderTrackingAdapter,
    private val textView: TextView,
    private val holder: OrderTrackingAdapter.OrderNonDeliveryViewHolder,
) : CountdownTimer.Callback {

    override fun onTick() {
        // upper bound is only set when extra time was granted
        val upper = if (extraTime > 0) baseTime + extraTime else 0

        // Both prepTime and estimatedTime get the same pair: baseTime 20 with extraTime 5 gives
        // (20, 25), and with no extra time it gives (20, 0).
        val range = CountdownCalculator.Range(
            startedAt = startedAt,
            readyAt = readyAt,
            prepTime = Pair(baseTime, upper),
            estimatedTime = Pair(baseTime, upper)
        )

        val countdownResult =
            CountdownCalculator(context = adapter.context).calculate(
                currentTime = System.currentTimeMillis(),
                range = range,
                phase = OrderPhase.PREPARING,
                showTimerOnDeliveryScreen = true
            )

        resetView(textView)
        // A nonzero first value means time remains, and the second value is the text shown; zero
        // ends the countdown.
        if (countdownResult.first != 0) {
            textView.text = countdownResult.second
        } else {
            holder.stopTimer()
            textView.text = adapter.context.getString(TrackingStrings.timerFinished)
            holder.applyBadgeTint(textView, true)
        }
    }
}
