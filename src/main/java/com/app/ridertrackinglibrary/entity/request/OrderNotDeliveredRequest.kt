package com.app.ridertrackinglibrary.entity.request

/**
 * A report that an order has not reached the user, and whether a rider was assigned.
 */
data class OrderNotDeliveredRequest(
    val riderAvailable: Boolean
)
