package com.app.ridertrackinglibrary.entity

/**
 * An order's status: its name and the message shown for it.
 */
data class OrderStatusDetails(
    val orderStatus: String?,
    val orderStatusMsg: String?
)
