package com.pelrolia.sdk.presentation.pelrolia_home.ui;

import android.os.Bundle;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.onboarding.SignInDriver;
import com.sydevan.me.ui.home.location.AddressScreensDriver;

import standin.AddressApi;

/** Reaches the loyalty home as a signed-in member would. */
final class LoyaltyHomeDriver {

    /** The member's (a Qatari number) home after the sign-in through the loyalty sign-on, then its bottom bar's rewards. */
    static HomeLoyaltyFragment open(SignInDriver driver, String phone) {
        return open(home(driver, phone));
    }

    /** The loyalty home from the home's bottom bar. */
    static HomeLoyaltyFragment open(HardeesHomeActivity home) {
        home.findViewById(R.id.ll_bottom_bar).findViewWithTag("loyalty_rewards").performClick();
        return shown(home);
    }

    /**
     * The loyalty home over the member's home with a loyalty link's arguments, as a link would hand
     * them to it (no screen of the app passes them on yet).
     */
    static HomeLoyaltyFragment openLink(SignInDriver driver, String phone, Bundle link) {
        HardeesHomeActivity home = home(driver, phone);
        HomeLoyaltyFragment fragment = new HomeLoyaltyFragment();
        fragment.setArguments(link);
        home.openOverHome(fragment);
        return shown(home);
    }

    /** The member's home ordering for delivery: the member's saved address picked on the header's saved addresses. */
    static HardeesHomeActivity home(SignInDriver driver, String phone) {
        HardeesHomeActivity home = HomeDriver.memberHome(driver, phone);
        AddressApi.of(driver.server).addAddress("+974", phone, AddressScreensDriver.building("HOME", "Tower 1", "4", 29.3340, 48.0765));
        AddressScreensDriver.pickSavedAddress(home, "Tower 1");
        return home;
    }

    private static HomeLoyaltyFragment shown(HardeesHomeActivity home) {
        Waits.until(() -> fragment(home) != null && fragment(home).getView() != null, 5000);
        // the loyalty calls answer
        Waits.settle(1000);
        return fragment(home);
    }

    private static HomeLoyaltyFragment fragment(HardeesHomeActivity home) {
        return (HomeLoyaltyFragment) home.getSupportFragmentManager().findFragmentByTag(HomeLoyaltyFragment.class.getSimpleName());
    }
}
