/*
 * Each test uses a SignInDriver, closed by try-with-resources, to reach the home screen signed in,
 * and HomeDriver to open the delete-account screen from the side menu. Outcomes are checked at the
 * servers themselves, through LoginApi.hasUser and the SSO-info logins, and the sign-out by the
 * next started activity and the logged-in flag.
 */
package com.sydevan.me.deleteaccount.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.solmeno.LoyaltyStandIn;
import com.solmeno.domain.model.response.Login;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.SignInDriver;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import standin.LoginApi;

/**
 * The delete-account screen, opened from the home's side menu by a signed-in user: the reasons,
 * the feedback, the deletion at the app's back end or, for a member who signed in through the
 * loyalty sign-on, at the sign-on; then the user is signed out and back at the start.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountFeedbackTest {

    @Test
    public void aPickedReasonEnablesSubmitAndTheAccountIsDeleted() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            HardeesHomeActivity home = HomeDriver.signedInHome(driver);
            HomeDriver.sideMenu(home, R.id.tv_side_delete_account);
            TextView submit = home.findViewById(R.id.btn_proceed);
            assertEquals("Final step", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
            // Submit stays disabled until a reason is picked.
            assertFalse(submit.isEnabled());

            RecyclerView reasons = home.findViewById(R.id.rv_feedback);
            // Six reasons are listed; the second one is picked.
            assertEquals(6, reasons.getAdapter().getItemCount());
            reasons.getChildAt(1).performClick();
            assertTrue(submit.isEnabled());
            ((EditText) home.findViewById(R.id.et_feedback)).setText("Too slow");
            // The counter shows the typed length against the 250 limit: "Too slow" has 8
            // characters.
            assertEquals("8/250", ((TextView) home.findViewById(R.id.tv_char_count)).getText().toString());

            submit.performClick();
            // The home activity finishing shows the deletion answer has arrived and the app has
            // left for the start.
            Waits.until(home::isFinishing, 5000);
            // The number signedInHome signed in is gone from the brand back end.
            assertFalse(LoginApi.of(driver.server).hasUser("+965", "51234567"));
            assertBackAtTheStartSignedOut(home);
        }
    }

    @Test
    public void aLoyaltyMemberSkipsTheFeedbackAndIsDeletedAtTheSignOn() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // The member exists at both the brand back end and the loyalty server under the same
            // number.
            LoginApi.of(driver.server).addUser("+974", "55200001", "QAT", "Omar", "omar@mail.example");
            driver.loyalty.addMember("+974", "55200001");
            OnBoardingActivity signIn = driver.loyaltySignInScreen();
            driver.loyaltySignIn(signIn, "55200001");
            HardeesHomeActivity home = HomeDriver.home(driver, signIn);
            HomeDriver.sideMenu(home, R.id.tv_side_delete_account);

            // Skipping the feedback asks for the deletion at once.
            home.findViewById(R.id.tv_skip_and_delete).performClick();

            Waits.until(home::isFinishing, 5000);
            // None of the device's sign-on logins may still carry the member's full number.
            for (Login login : LoyaltyStandIn.await(LoyaltyStandIn.loginUseCase().getSSOInfo()).getLogins()) {
                assertFalse(login.getFullPhnNo().equals("+97455200001"));
            }
            // only the sign-on's account goes; the brand keeps its own
            assertTrue(LoginApi.of(driver.server).hasUser("+974", "55200001"));
            assertBackAtTheStartSignedOut(home);
        }
    }

    @Test
    public void aRefusedDeletionShowsTheMessageAndKeepsTheScreen() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            HardeesHomeActivity home = HomeDriver.signedInHome(driver);
            // the account went elsewhere meanwhile: the back end no longer knows the app's token
            HttpURLConnection gone = (HttpURLConnection) new URL(driver.server.baseUrl() + "user-service/account").openConnection();
            gone.setRequestMethod("DELETE");
            gone.setRequestProperty("Authorization", PrefManager.getInstance().getAccessToken());
            assertEquals(200, gone.getResponseCode());
            HomeDriver.sideMenu(home, R.id.tv_side_delete_account);

            home.findViewById(R.id.tv_skip_and_delete).performClick();

            // The refusal is shown as a toast while the screen stays open.
            Waits.until(() -> ShadowToast.getLatestToast() != null, 5000);
            assertEquals("Please sign in", ShadowToast.getTextOfLatestToast());
            assertFalse(home.isFinishing());
            assertTrue(home.findViewById(R.id.tv_skip_and_delete).isShown());
        }
    }

    private static void assertBackAtTheStartSignedOut(HardeesHomeActivity home) {
        // The next started activity must be the splash screen, and the logged-in flag must be
        // cleared.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PrefManager.getInstance().isLoggedIn());
    }
}
