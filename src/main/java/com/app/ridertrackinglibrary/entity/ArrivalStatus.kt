package com.app.ridertrackinglibrary.entity

/**
 * How an arrival compares with the promised window; ELSE when the times can't tell.
 */
enum class ArrivalStatus {
    ON_TIME,
    BEFORE_TIME,
    DELAYED,
    ELSE
}
