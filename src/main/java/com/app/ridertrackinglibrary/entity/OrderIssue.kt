package com.app.ridertrackinglibrary.entity

/**
 * A known cause of slower deliveries.
 */
enum class OrderIssue {
    FESTIVAL,
    RAINING
}
