package com.pelrolia.sdk.presentation.pelrolia_home.ui;

import android.os.Bundle;

import com.google.gson.Gson;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.onboarding.SignInDriver;
import com.torlevex.api.model.SavedAddress;

/** Reaches the loyalty home as a signed-in member would. */
final class LoyaltyHomeDriver {

    /** The member's (a Qatari number) home after the sign-in through the loyalty sign-on, then its bottom bar's rewards. */
    static HomeLoyaltyFragment open(SignInDriver driver, String phone) {
        HardeesHomeActivity home = home(driver, phone);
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

    /** The member ordered for delivery before, so the home's order mode is delivery. */
    static HardeesHomeActivity home(SignInDriver driver, String phone) {
        PrefManager.getInstance().saveSavedAddressIfPresent(new Gson().fromJson("{\"deliveryType\": 2, \"time\": " + System.currentTimeMillis()
                + ", \"address\": {\"id\": \"a-1\", \"storeId\": 101, \"label\": \"HOME\", \"bldgName\": \"Tower 1\", \"streetName\": \"Street 9\"}}", SavedAddress.class));
        return HomeDriver.memberHome(driver, phone);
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
