package com.sydevan.me.hardees.ui.home;

import android.os.Bundle;

import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;

/**
 * Hardee's home (extra "update_home_address": the home address is to be refreshed), showing
 * Hardee's home screen.
 */
public class HardeesHomeActivity extends HomeActivity {

    public boolean updateHomeAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateHomeAddress = getIntent().getBooleanExtra("update_home_address", false);
    }

    @Override
    protected HomeFragment createHomeFragment() {
        return new HardeesHomeFragment();
    }
}
