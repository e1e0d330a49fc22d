/*
 * Covers asking for a code for a mobile number and signing in with it: the right code, empty or
 * short numbers, a wrong code, a code delivered through the SMS Retriever broadcast, and a code
 * after choosing Arabic. Each test builds a SignInDriver and often adds a user to LoginApi first.
 * It reaches the OTP fragment with otpScreen and reads the code the server issued through
 * driver.codeFor. Success is judged by the activity finishing and by PrefManager holding the user,
 * the access token and the logged-in flag.
 */
package com.sydevan.me.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.LoginApi;

/** Jobs 3 and 4: a code for the number, then the code signs the user in. */
@RunWith(RobolectricTestRunner.class)
public class OtpSignInTest {

    @Test
    public void theRightCodeSignsAKnownUserInAndGoesHome() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // The user has to exist on the server before the code is requested, so that sign-in
            // can return Sara's profile.
            LoginApi.of(driver.server).addUser("+965", "51234567", "KWT", "Sara", "sara@mail.example");
            OnBoardingActivity activity = driver.signInScreen();
            OTPVerificationFragment otp = driver.otpScreen(activity, "51234567");

            // codeFor returns the code the server issued for the number, and entering it is the
            // only step between the OTP screen and sign-in.
            SignInDriver.enterCode(otp, driver.codeFor("51234567"));

            Waits.until(activity::isFinishing, 5000);
            assertEquals("Sara", PrefManager.getInstance().getUserModel().getName());
            assertNotNull(PrefManager.getInstance().getAccessToken());
            assertTrue(PrefManager.getInstance().isLoggedIn());
            // open returns the home activity that the sign-in started.
            driver.open(activity, HardeesHomeActivity.class);
        }
    }

    @Test
    public void anEmptyOrMalformedNumberShowsTheValidationErrorAndSendsNothing() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            OnBoardingActivity activity = driver.signInScreen();
            TextView error = activity.findViewById(R.id.tv_error);

            // An empty number gives the first message. settle(300) lets the validation run before
            // the error view is read.
            SignInDriver.requestCode(activity, "");
            Waits.settle(300);
            assertEquals(View.VISIBLE, error.getVisibility());
            assertEquals("Please enter your mobile number", error.getText().toString());

            // Four digits are rejected with the second message. codeFor returns null because no
            // code was issued for 5123, and the OTP fragment never shows.
            SignInDriver.requestCode(activity, "5123");
            Waits.settle(300);
            assertEquals("Please enter a valid mobile number", error.getText().toString());
            assertNull(driver.codeFor("5123"));
            assertFalse(SignInDriver.top(activity) instanceof OTPVerificationFragment);
        }
    }

    @Test
    public void aWrongCodeShowsTheServersMessageOnce() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            OnBoardingActivity activity = driver.signInScreen();
            OTPVerificationFragment otp = driver.otpScreen(activity, "51234567");
            // The wrong code is derived from the right one so that it can never match: it is 0000,
            // or 1111 when the issued code is 0000.
            String wrong = driver.codeFor("51234567").equals("0000") ? "1111" : "0000";

            SignInDriver.enterCode(otp, wrong);

            // The server's message appears as a toast. A count of exactly 1 catches a duplicate,
            // and no access token may be stored.
            Waits.until(() -> ShadowToast.getLatestToast() != null, 5000);
            assertEquals("The code you entered is incorrect", ShadowToast.getTextOfLatestToast());
            assertEquals(1, ShadowToast.shownToastCount());
            assertNull(PrefManager.getInstance().getAccessToken());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void aCodeTheSmsRetrieverHandsOverIsFilledInAndVerified() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            LoginApi.of(driver.server).addUser("+965", "51234567", "KWT", "Sara", "sara@mail.example");
            OnBoardingActivity activity = driver.signInScreen();
            driver.otpScreen(activity, "51234567");

            // The intent carries what SmsRetriever delivers: a SUCCESS status and a message with
            // the issued code inside it. The app has to take the code from that text and verify it
            // with nothing typed in.
            Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                    .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                    .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is " + driver.codeFor("51234567") + " FA+9qCX9VSu");
            // The broadcast is sent under SmsRetriever.SEND_PERMISSION, so a receiver registered
            // with that permission receives it.
            RuntimeEnvironment.getApplication().sendBroadcast(sms, SmsRetriever.SEND_PERMISSION);

            Waits.until(activity::isFinishing, 5000);
            assertTrue(PrefManager.getInstance().isLoggedIn());
        }
    }

    /** After العربية at Change country, the code sent reads in Latin digits, as typed, and signs the user in. */
    @Test
    public void anArabicSignInsCodeIsInLatinDigitsAndAccepted() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            LoginApi.of(driver.server).addUser("+965", "51234567", "KWT", "Sara", "sara@mail.example");
            OnBoardingActivity activity = driver.tapAndOpen(driver.splash(), R.id.tv_change_country, OnBoardingActivity.class);
            activity.findViewById(R.id.rb_arabic).performClick();
            // Continue is pressed after picking Arabic, and settle lets the onboarding fragment
            // come to the top before the number is entered.
            activity.findViewById(R.id.bt_continue).performClick();
            Waits.settle(200);
            OTPVerificationFragment otp = driver.otpScreen(activity, "51234567");

            String code = driver.codeFor("51234567");
            // Even with Arabic chosen, the issued code must be exactly four ASCII digits 0-9. The
            // code itself is the failure message.
            assertTrue(code, code.matches("[0-9]{4}"));
            SignInDriver.enterCode(otp, code);
            // Here the test waits on the logged-in flag, not on the activity finishing.
            Waits.until(() -> PrefManager.getInstance().isLoggedIn(), 5000);
            assertEquals("Sara", PrefManager.getInstance().getUserModel().getName());
        }
    }
}
