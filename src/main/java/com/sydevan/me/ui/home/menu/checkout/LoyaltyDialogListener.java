/*
 * Handles the loyalty failure dialog for the checkout fragment. The terms link is passed to the
 * host view model, and the close button does nothing. The positive button resumes checkout through
 * the view model with true.
 */
package com.sydevan.me.ui.home.menu.checkout;

import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener;

public class LoyaltyDialogListener implements loyaltyFailureDialogListener {

    private final CheckOutFragment checkOutFragment;

    public LoyaltyDialogListener(CheckOutFragment checkOutFragment)
    {
        this.checkOutFragment = checkOutFragment;
    }

    @Override
    public void termsConditionClicked() {
        checkOutFragment.hostViewModel.termsConditionClicked();
    }

    @Override
    public void crossButtonClicked() {

    }

    @Override
    public void positiveButtonClicked() {
        // Continues the same checkout instead of starting over.
        checkOutFragment.viewModel.continueCheckout(true);
    }
}
