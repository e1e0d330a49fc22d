package com.sydevan.me.ui.home.menu.checkout;

import app.common.BaseFragment;

/**
 * The checkout screen. The sign-in knows it by name: a sign-in asked for from checkout returns to
 * it with a result instead of opening home.
 */
public class CheckOutFragment extends BaseFragment {
}
