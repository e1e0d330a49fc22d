package com.sydevan.me.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.onboarding.onboarding.HardeesOnBoardingFragment;
import com.sydevan.me.hardees.ui.onboarding.profilecreation.HardeesCreateProfileFragment;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.home.profile.ProfileFragment;
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import standin.LoginApi;

/** A new user's profile after the code, its field checks, and the edit from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFormTest {

    /** A new number's code opens the form with the verified number; a filled form signs in. */
    @Test
    public void aNewUserFillsTheProfileAndIsSignedIn() throws Exception {
        // The driver's server closes here even when an assertion fails.
        try (SignInDriver driver = new SignInDriver()) {
            OnBoardingActivity activity = newUserForm(driver);
            EditText number = activity.findViewById(R.id.et_mobile_number);
            // The form carries the number verified on the OTP screen and keeps it disabled so it
            // cannot be changed.
            assertEquals("51230000", number.getText().toString());
            assertFalse(number.isEnabled());

            ((EditText) activity.findViewById(R.id.et_name)).setText("Ali");
            ((EditText) activity.findViewById(R.id.et_email)).setText("ali@mail.example");
            activity.findViewById(R.id.tv_save).performClick();

            // The save ends with the activity finishing, so the test waits up to 5 s for that
            // before reading the stored user.
            Waits.until(activity::isFinishing, 5000);
            assertEquals("Ali", PrefManager.getInstance().getUserModel().getName());
            // open throws unless the last activity this one started is the home screen.
            driver.open(activity, HardeesHomeActivity.class);
        }
    }

    /** Leaving a field checks it: an empty name and a malformed e-mail get their messages, a good e-mail the tick. */
    @Test
    public void leavingAFieldShowsItsValidationMessage() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            OnBoardingActivity activity = newUserForm(driver);
            EditText email = activity.findViewById(R.id.et_email);
            email.setText("ali@");
            // With focus in the e-mail field holding only "ali@", a touch makes the form check
            // that field.
            touch(activity, email);
            assertEquals("Please enter a valid e-mail address", ((TextInputLayout) activity.findViewById(R.id.tl_email)).getError().toString());

            // Focus moves to the still empty name field, so this touch checks the name.
            touch(activity, activity.findViewById(R.id.et_name));
            assertEquals("Please enter your name", ((TextInputLayout) activity.findViewById(R.id.tl_name)).getError().toString());

            email.setText("ali@mail.example");
            touch(activity, email);
            // Index 2 of the relative compound drawables is the end drawable, where the tick
            // appears for a valid address.
            assertNotNull(email.getCompoundDrawablesRelative()[2]);
        }
    }

    /**
     * The form's back goes to a fresh sign-in screen, which pages opened over it come back to (the
     * refresh on the way back once cast it to the Hardee's screen: ClassCastException).
     */
    @Test
    public void backFromTheFormReturnsToTheSignInScreen() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            OnBoardingActivity activity = newUserForm(driver);
            SignInDriver.top(activity).getView().findViewById(R.id.iv_back).performClick();
            // A short settle lets the fragment change commit before the top fragment is read.
            Waits.settle(300);
            assertSame(OnBoardingFragment.class, SignInDriver.top(activity).getClass());

            SignInDriver.top(activity).getView().findViewById(R.id.tv_terms).performClick();
            Waits.settle(300);
            // Terms were opened over the sign-in screen; back must return to it and leave the
            // activity running.
            activity.onBackPressed();
            Waits.settle(300);
            assertSame(OnBoardingFragment.class, SignInDriver.top(activity).getClass());
            assertFalse(activity.isFinishing());
        }
    }

    /** The profile's edit opens the form for the signed-in user; a saved edit answers 102. */
    @Test
    public void anEditedProfileIsSavedAndTheProfileRefreshed() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // A known user makes this number sign straight in instead of reaching the form.
            LoginApi.of(driver.server).addUser("+965", "51234567", "KWT", "Sara", "sara@mail.example");
            OnBoardingActivity signIn = driver.signInScreen();
            driver.signIn(signIn, "51234567");
            // signIn has waited for the sign-in screen to finish, so home is the last activity it
            // started.
            HardeesHomeActivity home = driver.open(signIn, HardeesHomeActivity.class);
            HomeDriver.sideMenu(home, R.id.tv_side_profile);
            home.findViewById(R.id.bt_edit).performClick();
            OnBoardingActivity edit = driver.open(home, OnBoardingActivity.class);
            // The edit reuses the create-profile fragment inside a new OnBoardingActivity.
            assertTrue(SignInDriver.top(edit) instanceof HardeesCreateProfileFragment);

            ((EditText) edit.findViewById(R.id.et_name)).setText("Sara Ahmad");
            edit.findViewById(R.id.tv_save).performClick();

            Waits.until(edit::isFinishing, 5000);
            // shadowOf reads the result code the activity set before finishing.
            assertEquals(ProfileFragment.PROFILE_UPDATED, shadowOf(edit).getResultCode());
            assertEquals("Sara Ahmad", PrefManager.getInstance().getUserModel().getName());
        }
    }

    private static OnBoardingActivity newUserForm(SignInDriver driver) {
        OnBoardingActivity activity = driver.signInScreen();
        SignInDriver.enterCode(driver.otpScreen(activity, "51230000"), driver.codeFor("51230000"));
        Waits.until(() -> SignInDriver.top(activity) instanceof HardeesCreateProfileFragment, 5000);
        // Another short settle comes after the fragment appears and before tests look up its
        // views.
        Waits.settle(100);
        return activity;
    }

    /** Puts the focus in the field (as Robolectric reports it) and touches the screen. */
    private static void touch(OnBoardingActivity activity, View field) {
        field.requestFocus();
        // requestFocus alone is not what Robolectric reports as the current focus, so the shadow
        // is told too.
        shadowOf(activity).setCurrentFocus(field);
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN at (5, 5) goes through the activity's own dispatchTouchEvent, where the
        // field check runs.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }
}
