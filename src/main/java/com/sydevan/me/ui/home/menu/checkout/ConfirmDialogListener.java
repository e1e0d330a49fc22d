/*
 * Dialog button callbacks for the checkout fragment. The positive button calls the host view
 * model's onConfirmed. The negative button does nothing, so declining leaves checkout untouched.
 */
package com.sydevan.me.ui.home.menu.checkout;

import app.common.shared.core.support.util.DialogHelper;

public class ConfirmDialogListener implements DialogHelper.ButtonClickListener {

    private final CheckOutFragment checkOutFragment;

    public ConfirmDialogListener(CheckOutFragment checkOutFragment)
    {
        this.checkOutFragment = checkOutFragment;
    }

    @Override
    public void onPositiveBtnClick()
    {
        checkOutFragment.hostViewModel.onConfirmed();
    }

    @Override
    public void onNegativeBtnClick()
    {

    }
}
