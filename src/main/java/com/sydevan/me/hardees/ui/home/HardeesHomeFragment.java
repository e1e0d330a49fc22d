package com.sydevan.me.hardees.ui.home;

import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest;
import com.sydevan.me.ui.home.HomeFragment;

/**
 * Hardee's home screen. A number the sign-in verifies for the loyalty programme is kept here for
 * the home screen's loyalty part, which sends it.
 */
public class HardeesHomeFragment extends HomeFragment {

    /** Whether home has loaded its data; cleared when the user signs out. */
    public static boolean isDataLoaded;

    public LoyaltyAddNumberRequest pendingLoyaltyNumber;

    public void addLoyaltyNumber(LoyaltyAddNumberRequest loyaltyAddNumberRequest) {
        pendingLoyaltyNumber = loyaltyAddNumberRequest;
    }
}
