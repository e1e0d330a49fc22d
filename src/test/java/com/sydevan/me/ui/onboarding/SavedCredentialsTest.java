/*
 * Robolectric test that a saved sign-in returned by the Credentials picker fills the phone field,
 * and that signing in still reaches home although saving the credential fails without Play
 * services.
 */
package com.sydevan.me.ui.onboarding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.auth.api.credentials.Credential;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.LoginApi;

/**
 * Saved sign-ins through Play services' Credentials API (the served package; this device
 * has no Play services, so its requests fail as on such a phone).
 */
@RunWith(RobolectricTestRunner.class)
public class SavedCredentialsTest {

    @Test
    public void aPickedSavedSignInFillsTheNumberAndAFailedSaveStillGoesHome() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            LoginApi.of(driver.server).addUser("+965", "51234567", "KWT", "Sara", "sara@mail.example");
            OnBoardingActivity activity = driver.signInScreen();
            // The credential's id carries the dial code and number together; the screen must keep
            // only the number.
            Intent picked = new Intent().putExtra("com.google.android.gms.credentials.Credential",
                    new Credential.Builder("+965 - 51234567").setName("Sara").build());

            // The picker's result is delivered straight to the activity under request code 1002.
            activity.onActivityResult(1002, Activity.RESULT_OK, picked);
            assertEquals("51234567", ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());

            driver.signIn(activity, "51234567");
            // open throws unless home was started, so the failed credential save must not block
            // the navigation.
            driver.open(activity, HardeesHomeActivity.class);
        }
    }
}
