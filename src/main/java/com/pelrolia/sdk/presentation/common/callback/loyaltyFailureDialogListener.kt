package com.pelrolia.sdk.presentation.common.callback

/** The buttons of a loyalty message sheet: its action, its close and its terms link. */
interface loyaltyFailureDialogListener {
    fun positiveButtonClicked()
    fun crossButtonClicked()
    fun termsConditionClicked()
}
