/*
 * Runnable that, when it runs, passes the checkout fragment's current activity to
 * TimeUtils.update. The activity is read at run time, not when the task is created.
 */
package com.sydevan.me.ui.home.menu.checkout;

import app.common.TimeUtils;

public class ActivityDismissTask implements Runnable {

    private final CheckOutFragment checkOutFragment;

    public ActivityDismissTask(CheckOutFragment checkOutFragment)
    {
        this.checkOutFragment = checkOutFragment;
    }

    @Override
    public void run() {
        TimeUtils.update(checkOutFragment.getActivity());
    }
}
