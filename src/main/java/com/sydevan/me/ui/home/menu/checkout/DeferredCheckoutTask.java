/*
 * Runnable that redoes checkout for the fragment. If a refresh is pending, it first marks the slot
 * as updated, then refreshes the checkout and asks the view model to refresh.
 */
package com.sydevan.me.ui.home.menu.checkout;

public class DeferredCheckoutTask implements Runnable {

    private final CheckOutFragment checkOutFragment;

    public DeferredCheckoutTask(CheckOutFragment checkOutFragment)
    {
        this.checkOutFragment = checkOutFragment;
    }

    @Override
    public void run() {
        if (CheckOutFragment.isRefreshPending(checkOutFragment)) {
            CheckOutFragment.setSlotUpdated(checkOutFragment, true);
        }

        // Runs whether or not a refresh was pending, so both refreshes always happen.
        CheckOutFragment.refreshCheckout(checkOutFragment);
        checkOutFragment.viewModel.refresh();
    }
}
