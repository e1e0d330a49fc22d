package com.sydevan.me.ui.home.menu.cart;

import app.common.BaseFragment;

/**
 * The cart screen, as far as the home screen uses it: the home refreshes it after a deep link
 * applies a coupon. The screen itself (its list is CartAdapter) comes with the cart part.
 */
public class CartFragment extends BaseFragment {

    public void refreshCart() {
    }
}
