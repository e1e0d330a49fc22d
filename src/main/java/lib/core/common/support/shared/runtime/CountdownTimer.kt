package lib.core.common.support.shared.runtime

import android.os.Handler
import android.os.Looper

/**
 * Calls its callback on the main thread at once and then every interval until stopped. A callback
 * may stop the timer from its own tick.
 */
class CountdownTimer(
    private val callback: Callback,
    private val intervalMillis: Long = 1000L
) {

    interface Callback {
        fun onTick()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            callback.onTick()
            if (running) handler.postDelayed(this, intervalMillis)
        }
    }

    fun start() {
        running = true
        handler.post(tick)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }
}
