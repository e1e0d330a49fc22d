package lib.core.common.support.shared.runtime

import android.content.Context
import com.app.ridertrackinglibrary.R
import com.app.ridertrackinglibrary.utils.OrderPhase
import java.util.Locale

/**
 * Time left of an order's phase: the phase's minutes counted from when it started, up to the upper
 * bound when one is set (the second of the pair, 0 for none).
 */
class CountdownCalculator(private val context: Context) {

    /** Start and ready times (ms, readyAt 0 while not ready) and the phases' (base, upper) minutes. */
    data class Range(
        val startedAt: Long,
        val readyAt: Long,
        val prepTime: Pair<Int, Int>,
        val estimatedTime: Pair<Int, Int>
    )

    /**
     * The minutes left, rounded up (0 once over or ready), and the text to show: "mm:ss" when the
     * timer shows, else "n min".
     */
    fun calculate(
        currentTime: Long,
        range: Range,
        phase: OrderPhase,
        showTimerOnDeliveryScreen: Boolean
    ): Pair<Int, CharSequence> {
        val minutes = when (phase) {
            OrderPhase.PREPARING -> range.prepTime
        }
        val total = if (minutes.second > 0) minutes.second else minutes.first
        val left = range.startedAt + total * 60_000L - currentTime
        if (range.readyAt > 0 || left <= 0) return 0 to ""
        val seconds = (left + 999) / 1000
        val text = if (showTimerOnDeliveryScreen) {
            String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        } else {
            context.getString(R.string.rider_minutes, (seconds + 59) / 60)
        }
        return ((seconds + 59) / 60).toInt() to text
    }
}
