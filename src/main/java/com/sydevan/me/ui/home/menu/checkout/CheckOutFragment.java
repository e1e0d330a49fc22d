package com.sydevan.me.ui.home.menu.checkout;

import app.common.BaseFragment;

/**
 * The checkout screen. The sign-in knows it by name: a sign-in asked for from checkout returns to
 * it with a result instead of opening home. The home marks a deep link's coupon applied on it and
 * refreshes it; the screen itself comes with the checkout part.
 */
public class CheckOutFragment extends BaseFragment {

    public Boolean isCouponApplied = Boolean.FALSE;

    public void refreshCheckout() {
    }
}
