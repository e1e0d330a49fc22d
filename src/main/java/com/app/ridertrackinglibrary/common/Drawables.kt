package com.app.ridertrackinglibrary.common

import com.app.ridertrackinglibrary.R

/**
 * Drawable resources of the tracking sheets.
 */
object Drawables {
    val contactButtonBackground = R.drawable.rider_contact_button
}
