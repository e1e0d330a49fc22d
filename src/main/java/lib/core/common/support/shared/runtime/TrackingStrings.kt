package lib.core.common.support.shared.runtime

import com.app.ridertrackinglibrary.R

/**
 * String resources of the order-tracking texts.
 */
object TrackingStrings {
    val timerFinished = R.string.rider_timer_finished
}
