package com.pelrolia.sdk.presentation.pelrolia_home.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonParser;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.SignInDriver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.LoginApi;
import standin.LoyaltyHomeApi;

/** Reaches the loyalty home as a signed-in member would. */
final class LoyaltyHomeDriver {

    /**
     * For now: signs the member (a Qatari number) in through the loyalty sign-on and adds the
     * loyalty home (with the arguments of a loyalty link, or none) to the home activity as its
     * bottom bar's loyalty_rewards entry will. Nothing in the build stores the loyalty config and
     * the sign-on's reward-list address yet, so this stores them as the app would have.
     */
    static HomeLoyaltyFragment open(SignInDriver driver, String phone, Bundle args) throws IOException {
        LoginApi.of(driver.server).addUser("+974", phone, "QAT", "Noor", "noor@mail.example");
        driver.loyalty.addMember("+974", phone);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("pelrolia_prefs", Context.MODE_PRIVATE).edit().putString("loyaltyConfig",
                JsonParser.parseString(LoyaltyHomeApi.readData()).getAsJsonObject().get("config").toString()).commit();
        app.getSharedPreferences("solmeno_prefs", Context.MODE_PRIVATE).edit().putString("rewardListUrl", "https://rewards.example/list").commit();
        OnBoardingActivity signIn = driver.loyaltySignInScreen();
        driver.loyaltySignIn(signIn, phone);
        Intent home = shadowOf(signIn).getNextStartedActivity();
        LoyaltyHomeTestHost host = Robolectric.buildActivity(LoyaltyHomeTestHost.class, home.setClass(app, LoyaltyHomeTestHost.class)).setup().get();
        HomeLoyaltyFragment fragment = new HomeLoyaltyFragment();
        fragment.setArguments(args);
        host.setFragment(R.id.fl_full_menu_container, fragment, HomeLoyaltyFragment.class.getSimpleName());
        Waits.until(() -> fragment.getView() != null, 5000);
        // the loyalty calls answer
        Waits.settle(1000);
        return fragment;
    }
}
