package com.sydevan.me.ui.home.location;

import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;

/**
 * The Hardee's home as it is to host the address, pickup and order screens: the home activity
 * with AddressScreensHost, which the home (being built) is to implement itself.
 */
public class AddressHomeActivity extends HardeesHomeActivity implements AddressScreensHost {
}
