/*
 * Takes a user with no stored e-mail from the OTP screen to the e-mail screen and then to a second
 * OTP screen for that address. The user is first added to the LoginApi server with a null e-mail.
 * A malformed address is rejected on the screen before a valid one is sent. The code LoginApi
 * records for that address is then typed in to complete the sign-in.
 */
package com.sydevan.me.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.otp.EmailVerificationFragment;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.LoginApi;

/** The code by e-mail, asked for on the OTP screen of a user whose e-mail is unknown. */
@RunWith(RobolectricTestRunner.class)
public class EmailOtpTest {

    @Test
    public void theCodeSentToTheTypedEmailSignsTheUserIn() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // The null last argument leaves Sara without an e-mail, which this test depends on.
            LoginApi.of(driver.server).addUser("+965", "51234567", "KWT", "Sara", null);
            OnBoardingActivity activity = driver.signInScreen();
            OTPVerificationFragment otp = driver.otpScreen(activity, "51234567");

            otp.getView().findViewById(R.id.tv_email_otp).performClick();
            Waits.until(() -> SignInDriver.top(activity) instanceof EmailVerificationFragment, 5000);
            View screen = SignInDriver.top(activity).getView();
            EditText email = screen.findViewById(R.id.et_email);
            email.setText("sara@mail");
            screen.findViewById(R.id.bt_continue).performClick();
            // sara@mail has no dot after the @, so the same screen shows tv_error at once and the
            // test does not wait.
            assertEquals("Please enter a valid e-mail address", ((TextView) screen.findViewById(R.id.tv_error)).getText().toString());

            email.setText("sara@mail.example");
            screen.findViewById(R.id.bt_continue).performClick();
            Waits.until(() -> SignInDriver.top(activity) instanceof OTPVerificationFragment, 5000);
            // The same OTP fragment class is reused for the e-mail code, and its detail line ends
            // with the address the code was sent to.
            OTPVerificationFragment emailOtp = (OTPVerificationFragment) SignInDriver.top(activity);
            assertTrue(((TextView) emailOtp.getView().findViewById(R.id.tv_detail)).getText().toString().endsWith("sara@mail.example"));

            SignInDriver.enterCode(emailOtp, LoginApi.of(driver.server).codeSentToEmail("sara@mail.example"));
            // A finishing activity marks the end of the sign-in; the stored user model must then
            // carry the typed e-mail.
            Waits.until(activity::isFinishing, 5000);
            assertEquals("sara@mail.example", PrefManager.getInstance().getUserModel().getEmail());
        }
    }
}
