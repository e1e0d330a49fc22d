/*
 * Starts OnBoardingActivity directly with a "screen" extra that names HomeActivity, signs a known
 * user in, and checks that the activity answers with result code 101 instead of starting another
 * activity.
 */
package com.sydevan.me.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sydevan.me.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.LoginApi;

/** A sign-in home asked for (screen "HomeActivity") answers 101 instead of opening home. */
@RunWith(RobolectricTestRunner.class)
public class FinishNavigationTest {

    @Test
    public void aCallerThatAskedGetsResult101() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            LoginApi.of(driver.server).addUser("+965", "51234567", "KWT", "Sara", "sara@mail.example");
            // driver.splash() runs first, before the activity is built by hand with the extra.
            driver.splash();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class)
                    .putExtra("screen", HomeActivity.class.getSimpleName());
            OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();

            driver.signIn(activity, "51234567");

            assertEquals(101, shadowOf(activity).getResultCode());
            // A null next started activity shows that the home was not opened alongside the
            // result.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
