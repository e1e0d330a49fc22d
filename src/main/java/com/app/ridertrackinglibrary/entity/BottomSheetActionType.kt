package com.app.ridertrackinglibrary.entity

/**
 * The button a sheet was closed with.
 */
enum class BottomSheetActionType {
    SUBMIT_BUTTON_CLICKED,
    CROSS_BUTTON_CLICKED
}
