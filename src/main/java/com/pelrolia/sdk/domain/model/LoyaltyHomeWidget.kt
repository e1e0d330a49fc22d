package com.pelrolia.sdk.domain.model

/**
 * One row of the loyalty home: its type (0 banner, 1 alert, 2 history label, 3 reward list,
 * 4 history list), what it shows, the member's balance and whether its load failed. The no-arg
 * form is the placeholder of a row not loaded yet.
 */
data class LoyaltyHomeWidget(
    val widgetType: Int = -1,
    val data: Any? = null,
    val points: Int = 0,
    val isError: Boolean = false
)
