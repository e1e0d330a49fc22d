package com.sydevan.me.ui.home.profile.addnumber;

import app.common.BaseFragment;

/**
 * The screen where a user adds a phone number to the account; the sign-in closes it (found by its
 * tag) once the number is verified.
 */
public class AddNumberFragment extends BaseFragment {
}
