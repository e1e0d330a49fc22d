package com.pelrolia.sdk.presentation.common.callback

/** The action of the loyalty snackbar (its retry) was tapped. */
interface LoyaltySnackBarListener {
    fun snackBarCtaClicked()
}
