package com.sydevan.me.deleteaccount.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.solmeno.LoyaltyStandIn;
import com.solmeno.domain.model.response.Login;
import com.sydevan.me.Waits;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.SignInDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.LoginApi;

/**
 * The delete-account screen of a signed-in user: the reasons, the feedback, and the deletion at the
 * app's back end or, for a member who signed in through the loyalty sign-on, at the sign-on.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountFeedbackTest {

    @Test
    public void aPickedReasonEnablesSubmitAndTheAccountIsDeleted() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            LoginApi.of(driver.server).addUser("+965", "51234567", "KWT", "Sara", "sara@mail.example");
            OnBoardingActivity signIn = driver.signInScreen();
            driver.signIn(signIn, "51234567");
            DeleteAccountHost host = Robolectric.buildActivity(DeleteAccountHost.class).setup().get();
            Waits.settle(100);
            TextView submit = host.findViewById(R.id.btn_proceed);
            assertEquals("Final step", ((TextView) host.findViewById(R.id.tv_title)).getText().toString());
            assertFalse(submit.isEnabled());

            RecyclerView reasons = host.findViewById(R.id.rv_feedback);
            assertEquals(6, reasons.getAdapter().getItemCount());
            reasons.getChildAt(1).performClick();
            assertTrue(submit.isEnabled());
            ((EditText) host.findViewById(R.id.et_feedback)).setText("Too slow");
            assertEquals("8/250", ((TextView) host.findViewById(R.id.tv_char_count)).getText().toString());

            submit.performClick();
            Waits.until(() -> host.deleted, 5000);
            assertFalse(LoginApi.of(driver.server).hasUser("+965", "51234567"));
        }
    }

    @Test
    public void aLoyaltyMemberSkipsTheFeedbackAndIsDeletedAtTheSignOn() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            LoginApi.of(driver.server).addUser("+974", "55200001", "QAT", "Omar", "omar@mail.example");
            driver.loyalty.addMember("+974", "55200001");
            driver.loyaltySignIn(driver.loyaltySignInScreen(), "55200001");
            DeleteAccountHost host = Robolectric.buildActivity(DeleteAccountHost.class).setup().get();

            host.findViewById(R.id.tv_skip_and_delete).performClick();

            Waits.until(() -> host.deleted, 5000);
            for (Login login : LoyaltyStandIn.await(LoyaltyStandIn.loginUseCase().getSSOInfo()).getLogins()) {
                assertFalse(login.getFullPhnNo().equals("+97455200001"));
            }
            // only the sign-on's account goes; the brand keeps its own
            assertTrue(LoginApi.of(driver.server).hasUser("+974", "55200001"));
        }
    }

    @Test
    public void aRefusedDeletionShowsTheMessageAndKeepsTheScreen() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            DeleteAccountHost host = Robolectric.buildActivity(DeleteAccountHost.class).setup().get();

            host.findViewById(R.id.tv_skip_and_delete).performClick();

            Waits.until(() -> ShadowToast.getLatestToast() != null, 5000);
            assertEquals("Please sign in", ShadowToast.getTextOfLatestToast());
            assertEquals(Boolean.FALSE, host.loading.get(host.loading.size() - 1));
            assertFalse(host.deleted);
        }
    }
}
