package com.app.ridertrackinglibrary.entity

/**
 * The rider delivering an order.
 */
data class RiderInfo(
    val name: String?,
    val phone: String?
)
