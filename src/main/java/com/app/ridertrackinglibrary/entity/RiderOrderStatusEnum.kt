package com.app.ridertrackinglibrary.entity

/**
 * The delivery rider's steps for an order, as the tracking reports them.
 */
enum class RiderOrderStatusEnum {
    UNASSIGNED,
    ASSIGNED,
    SEEN,
    SCANNED,
    ORDER_PICKED,
    STORE_GEO_FENCE_OUT,
    CUSTOMER_GEO_FENCE_IN,
    DELIVERED
}
