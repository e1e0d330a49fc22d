package com.app.ridertrackinglibrary.utils

/**
 * The minutes an order still needs, from when it was taken and its (low, high) minutes.
 */
class EtaCalculator {

    data class Input(
        val pickupTimeMillis: Long,
        val buffer: Pair<Int, Int>
    )

    /** The low minutes left (never below 0) and the text: "low-high" while the high is later, else "low". */
    fun calculateEtaText(now: Long, input: Input): Pair<Int, String> {
        val elapsed = ((now - input.pickupTimeMillis) / 60_000L).toInt()
        val low = maxOf(input.buffer.first - elapsed, 0)
        val high = input.buffer.second - elapsed
        return low to if (high > low) "$low-$high" else "$low"
    }
}
