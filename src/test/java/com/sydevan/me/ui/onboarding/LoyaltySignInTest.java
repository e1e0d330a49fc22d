package com.sydevan.me.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kwt.hardeesburger.fastfood.R;
import com.solmeno.LoyaltyStandIn;
import com.solmeno.common.preference.SolmeNoPrefManager;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.onboarding.onboarding.HardeesOnBoardingFragment;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.hardees.ui.onboarding.profilecreation.HardeesCreateProfileFragment;
import com.sydevan.me.ui.home.StaticPageFragment;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;
import com.sydevan.me.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.common.StaticPageFragment2;
import standin.LoginApi;

/**
 * The sign-in in the loyalty sign-on's country (Qatar in the stand-in's config): its terms and
 * privacy pages, its partner brands, and a member's sign-in through the sign-on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltySignInTest {

    @Test
    public void theTermsOpenInTheAppAndThePrivacyPdfInAViewer() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            OnBoardingActivity activity = driver.loyaltySignInScreen();

            SignInDriver.top(activity).getView().findViewById(R.id.tv_terms).performClick();
            Waits.until(() -> SignInDriver.top(activity) instanceof StaticPageFragment, 5000);
            View page = SignInDriver.top(activity).getView();
            assertEquals("Terms & Conditions", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            String terms = shadowOf((WebView) page.findViewById(R.id.wv_page)).getLastLoadedUrl();
            assertTrue(terms, terms.matches("http://127\\.0\\.0\\.1:\\d+/content/terms\\.html\\?language=.+"));
            assertTrue(SignInDriver.fetch(terms).contains("<h1>Loyalty Terms &amp; Conditions</h1>"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            activity.onBackPressed();
            Waits.settle(200);
            SignInDriver.top(activity).getView().findViewById(R.id.tv_privacy).performClick();
            Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
            Intent viewer = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertTrue(viewer.getDataString().contains("/content/privacy.pdf?language="));
            assertTrue(SignInDriver.fetch(viewer.getDataString()).startsWith("%PDF-"));

            // with the sign-on down, the terms' loader goes away and the sign-in stays
            driver.loyalty.setDown(true);
            try {
                SignInDriver.top(activity).getView().findViewById(R.id.tv_terms).performClick();
                Waits.until(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
            } finally {
                driver.loyalty.setDown(false);
            }
            assertFalse(SignInDriver.top(activity) instanceof StaticPageFragment);
        }
    }

    @Test
    public void aPointsSignInShowsThePartnerBrandsPageItsBrowserLinkAndBack() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // the loyalty config's partner-brands address, as the loyalty preferences keep it
            String partnerBrandUrl = LoyaltyStandIn.await(LoyaltyStandIn.loginUseCase().getconfigDataApi()).getPartnerBrandUrl();
            RuntimeEnvironment.getApplication().getSharedPreferences("solmeno_prefs", Context.MODE_PRIVATE)
                    .edit().putString("partnerBrandUrl", partnerBrandUrl).commit();
            OnBoardingActivity activity = driver.loyaltySignInScreen();
            // no screen of this build starts a points sign-in; its caller asks the host for it
            activity.proceedToLogin(true);
            Waits.settle(200);
            View link = SignInDriver.top(activity).getView().findViewById(R.id.tv_partner_brands);
            assertEquals(View.VISIBLE, link.getVisibility());

            link.performClick();
            Waits.settle(200);
            View page = SignInDriver.top(activity).getView();
            assertTrue(SignInDriver.top(activity) instanceof StaticPageFragment2);
            assertEquals("HRD", ((TextView) page.findViewById(R.id.tvToolbarTitle)).getText().toString());
            WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.webviewContainer)).getChildAt(0);
            assertEquals(AppUtils.buildLoyaltyUrl(partnerBrandUrl), shadowOf(web).getLastLoadedUrl());
            assertTrue(SignInDriver.fetch(shadowOf(web).getLastLoadedUrl()).contains("<h1>Partner Brands</h1>"));

            page.findViewById(R.id.ivSetting).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            popup.getContentView().performClick();
            assertEquals(Uri.parse(partnerBrandUrl), shadowOf(activity).getNextStartedActivity().getData());
            assertFalse(popup.isShowing());
            // without a browser, a toast says so
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            page.findViewById(R.id.ivSetting).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals(activity.getString(R.string.no_browser_found_to_open_the_link), ShadowToast.getTextOfLatestToast());

            page.findViewById(R.id.ivBack).performClick();
            Waits.settle(200);
            assertTrue(SignInDriver.top(activity) instanceof HardeesOnBoardingFragment);
        }
    }

    /**
     * A number new to the sign-on (its code check answers 211) and to the brand goes on to the
     * profile form, whose save signs the person in at the brand first; the form, the sign-on and
     * the home keep the language chosen, Arabic once and English once (it once became the number).
     */
    @Test
    public void aNewMembersSavedProfileAndHomeKeepTheChosenLanguage() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            HardeesHomeActivity home = newMemberHome(driver, R.id.rb_arabic, "ar", "77001122", "أنشئ ملفك الشخصي", "توصيل");
            // log out, back to the splash, the signed-out user's data gone half a second later
            home.findViewById(R.id.tv_side_logout).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            driver.open(home, SplashActivity.class);
            newMemberHome(driver, R.id.rb_english, "en", "77001133", "Create your profile", "Delivery");
        }
    }

    private static HardeesHomeActivity newMemberHome(SignInDriver driver, int languageId, String language, String phone,
                                                     String formTitle, String deliveryTab) {
        OnBoardingActivity activity = driver.loyaltySignInScreen(languageId);
        View form = profileForm(driver, activity, phone);
        assertTrue(HomeDriver.texts(form).contains(formTitle));
        assertEquals(language, SolmeNoPrefManager.INSTANCE.getLanguage());

        HardeesHomeActivity home = saveProfile(driver, activity, "Mona");
        assertTrue(HomeDriver.texts(home.getWindow().getDecorView()).contains(deliveryTab));
        return home;
    }

    /**
     * A member of the sign-on new to the brand: the brand takes the number the sign-on vouches
     * for, the profile form follows and the brand keeps the saved profile.
     */
    @Test
    public void aMemberNewToTheBrandSavesTheProfileTheBrandKeeps() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            driver.loyalty.addMember("+974", "55400001");
            OnBoardingActivity activity = driver.loyaltySignInScreen();
            profileForm(driver, activity, "55400001");
            saveProfile(driver, activity, "Huda");
            assertEquals("Huda", LoginApi.of(driver.server).nameOf("+974", "55400001"));
        }
    }

    /** Enters the code the sign-on sent to the number: the profile form opens. */
    private static View profileForm(SignInDriver driver, OnBoardingActivity activity, String phone) {
        OTPVerificationFragment otp = driver.otpScreen(activity, phone);
        SignInDriver.enterCode(otp, driver.loyalty.otpFor(otp.otpId));
        Waits.until(() -> SignInDriver.top(activity) instanceof HardeesCreateProfileFragment, 5000);
        return SignInDriver.top(activity).getView();
    }

    /** Types a name and e-mail into the form and saves: home opens, its side menu (left open) greets the person, signed in. */
    private static HardeesHomeActivity saveProfile(SignInDriver driver, OnBoardingActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_email)).setText(name.toLowerCase() + "@mail.example");
        activity.findViewById(R.id.tv_save).performClick();
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        HardeesHomeActivity home = HomeDriver.home(driver, activity);
        home.findViewById(R.id.iv_menu).performClick();
        Waits.settle(100);
        assertEquals(name, ((TextView) home.findViewById(R.id.tv_side_user)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_side_logout).getVisibility());
        return home;
    }

    /** The sign-on's failures on the OTP screen: an outage of its log-in, then a wrong code. */
    @Test
    public void theSignOnsFailuresShowTheirMessages() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            OnBoardingActivity activity = driver.loyaltySignInScreen();
            OTPVerificationFragment otp = driver.otpScreen(activity, "55300001");
            String firstOtpId = otp.otpId;

            driver.loyalty.setDown(true);
            try {
                otp.getView().findViewById(R.id.tv_resend).performClick();
                Waits.until(() -> ShadowToast.shownToastCount() == 1, 5000);
            } finally {
                driver.loyalty.setDown(false);
            }
            assertEquals("Login failed due to a temporary issue. Please try again.", ShadowToast.getTextOfLatestToast());

            otp.getView().findViewById(R.id.tv_resend).performClick();
            Waits.until(() -> !firstOtpId.equals(otp.otpId), 5000);
            SignInDriver.enterCode(otp, driver.loyalty.otpFor(otp.otpId).equals("0000") ? "1111" : "0000");
            Waits.until(() -> ShadowToast.shownToastCount() == 2, 5000);
            assertEquals("The code is not correct", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
    }

    /**
     * A member of the sign-on: the sign-in screen asks the sign-on for the code, the first code it
     * sent passes its check, which signs the user in at the brand, and home opens; the next
     * sign-in offers the account the device signed in with.
     */
    @Test
    public void aMemberSignsInThroughTheSignOnAndIsOfferedNextTime() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            LoginApi.of(driver.server).addUser("+974", "55123456", "QAT", "Noor", "noor@mail.example");
            driver.loyalty.addMember("+974", "55123456");
            OnBoardingActivity activity = driver.loyaltySignInScreen();

            driver.loyaltySignIn(activity, "55123456");

            assertEquals("Noor", PrefManager.getInstance().getUserModel().getName());
            assertTrue(PrefManager.getInstance().isLoggedInWithAmr());
            // the sign-on's tokens came in its answer's headers
            assertFalse(SolmeNoPrefManager.INSTANCE.getAccessToken().isEmpty());
            assertFalse(SolmeNoPrefManager.INSTANCE.getRefreshToken().isEmpty());
            driver.open(activity, HardeesHomeActivity.class);

            OnBoardingActivity next = driver.signInScreen();
            TextView quickLogin = next.findViewById(R.id.tv_quick_login);
            Waits.until(() -> quickLogin.getVisibility() == View.VISIBLE, 5000);
            assertEquals("Continue as +974 55123456", quickLogin.getText().toString());
            quickLogin.performClick();
            Waits.until(() -> SignInDriver.top(next) instanceof OTPVerificationFragment, 5000);
        }
    }
}
