package com.app.ridertrackinglibrary.viewmodel

/**
 * Whether a rating's feedback choices are praise or complaints.
 */
enum class ChipType {
    POSITIVE,
    NEGATIVE
}
