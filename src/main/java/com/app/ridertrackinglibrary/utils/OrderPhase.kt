package com.app.ridertrackinglibrary.utils

/**
 * The phase of an order a countdown runs for.
 */
enum class OrderPhase {
    PREPARING
}
