package com.sydevan.me.ui.onboarding;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.kwt.hardeesburger.fastfood.R;
import com.solmeno.LoyaltyStandIn;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import standin.LoginApi;
import standin.LoyaltyApi;
import standin.StandInServer;

/**
 * Drives the sign-in as a user does, from the splash, against the stand-in back end: the app's own
 * for each test, and the loyalty sign-on's, a back end of its own, shared by the run (its client
 * keeps the first address it reads).
 */
public final class SignInDriver implements AutoCloseable {

    public final StandInServer server;
    public final LoyaltyApi loyalty;
    /** The last splash, driven through its life as the screens it opens come and go. */
    private ActivityController<SplashActivity> splash;

    public SignInDriver() throws IOException {
        server = StandInServer.start(0);
        PrefManager.getInstance().setBaseUrl(server.baseUrl());
        loyalty = LoyaltyStandIn.start();
    }

    /** The splash, once it has loaded the country's config. */
    public SplashActivity splash() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Waits.until(() -> PrefManager.getInstance().getConfig() != null, 5000);
        return splash.get();
    }

    /** Back on a screen the splash opened: it closes, and the splash, stopped under it, shows again. */
    public SplashActivity backToSplash(Activity screen) {
        screen.onBackPressed();
        splash.pause().stop().restart().resume();
        Waits.settle(100);
        return splash.get();
    }

    /** Taps the view of the activity and opens the activity the tap started. */
    public <T extends Activity> T tapAndOpen(Activity activity, int viewId, Class<T> type) {
        activity.findViewById(viewId).performClick();
        return open(activity, type);
    }

    /** Opens the activity the given one started last. */
    public <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        Waits.settle(100);
        return activity;
    }

    /** The sign-in screen of the splash's login link. */
    public OnBoardingActivity signInScreen() {
        return tapAndOpen(splash(), R.id.tv_login, OnBoardingActivity.class);
    }

    public static Fragment top(OnBoardingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** Types the number on the sign-in screen (the top one) and asks for a code. */
    static void requestCode(OnBoardingActivity activity, String phone) {
        android.view.View screen = top(activity).getView();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        screen.findViewById(R.id.bt_continue).performClick();
    }

    /** Asks for a code for the number and waits for the OTP screen. */
    public OTPVerificationFragment otpScreen(OnBoardingActivity activity, String phone) {
        requestCode(activity, phone);
        Waits.until(() -> top(activity) instanceof OTPVerificationFragment, 5000);
        return (OTPVerificationFragment) top(activity);
    }

    /** The code the stand-in sent to the Kuwaiti number. */
    String codeFor(String phone) {
        return LoginApi.of(server).codeSentTo("+965", phone);
    }

    /** Types the 4 digits into the OTP boxes and taps verify. */
    public static void enterCode(OTPVerificationFragment otp, String code) {
        android.view.View view = otp.getView();
        int[] boxes = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        for (int i = 0; i < 4; i++) {
            ((EditText) view.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        view.findViewById(R.id.bt_verify).performClick();
    }

    /** Signs the known user of the number in from the given sign-in screen, up to its finish. */
    public void signIn(OnBoardingActivity activity, String phone) {
        OTPVerificationFragment otp = otpScreen(activity, phone);
        enterCode(otp, codeFor(phone));
        Waits.until(activity::isFinishing, 5000);
    }

    /**
     * The sign-in screen of the loyalty sign-on's country: the splash's change-country link, Qatar
     * (the config's country with the sign-on on), then continue.
     */
    public OnBoardingActivity loyaltySignInScreen() {
        return loyaltySignInScreen(android.view.View.NO_ID);
    }

    /** As loyaltySignInScreen, with the language picked too (R.id.rb_english or rb_arabic). */
    public OnBoardingActivity loyaltySignInScreen(int languageId) {
        OnBoardingActivity activity = tapAndOpen(splash(), R.id.tv_change_country, OnBoardingActivity.class);
        android.view.ViewGroup countries = activity.findViewById(R.id.rg_country);
        countries.getChildAt(2).performClick();
        Waits.until(() -> "+974".equals(PrefManager.getInstance().getDefaultDialCode()), 5000);
        if (languageId != android.view.View.NO_ID) {
            activity.findViewById(languageId).performClick();
        }
        activity.findViewById(R.id.bt_continue).performClick();
        Waits.settle(200);
        return activity;
    }

    /**
     * Signs a loyalty member in as in the sign-on's country: the sign-in screen asks the sign-on
     * for the code, and the first code it sent is entered.
     */
    public void loyaltySignIn(OnBoardingActivity activity, String phone) {
        OTPVerificationFragment otp = otpScreen(activity, phone);
        enterCode(otp, loyalty.otpFor(otp.otpId));
        Waits.until(activity::isFinishing, 5000);
    }

    /** The body a page's address answers with, as a browser would read it. */
    public static String fetch(String url) throws IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (connection.getResponseCode() != 200) {
            throw new AssertionError(url + " answered " + connection.getResponseCode());
        }
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Override
    public void close() {
        server.close();
    }
}
