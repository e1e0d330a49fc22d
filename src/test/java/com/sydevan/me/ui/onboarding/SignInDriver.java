package com.sydevan.me.ui.onboarding;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.kwt.hardeesburger.fastfood.R;
import com.solmeno.common.preference.SolmeNoPrefManager;
import com.solmeno.data.remote.NetworkManager;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;
import com.sydevan.me.util.AppUtils;

import org.robolectric.Robolectric;

import java.io.IOException;

import standin.LoginApi;
import standin.StandInServer;

/** Drives the sign-in as a user does, from the splash, against the stand-in back end. */
final class SignInDriver implements AutoCloseable {

    final StandInServer server;

    SignInDriver() throws IOException {
        server = StandInServer.start(0);
        PrefManager.getInstance().setBaseUrl(server.baseUrl());
        SolmeNoPrefManager.INSTANCE.saveBaseUrl(server.baseUrl());
        NetworkManager.HeaderData.INSTANCE.setHeaderMap(AppUtils.buildSsoHeaders());
    }

    /** The splash, once it has loaded the country's config. */
    SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Waits.until(() -> PrefManager.getInstance().getConfig() != null, 5000);
        return splash;
    }

    /** Taps the view of the activity and opens the activity the tap started. */
    <T extends Activity> T tapAndOpen(Activity activity, int viewId, Class<T> type) {
        activity.findViewById(viewId).performClick();
        return open(activity, type);
    }

    /** Opens the activity the given one started last. */
    <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        Waits.settle(100);
        return activity;
    }

    /** The sign-in screen of the splash's login link. */
    OnBoardingActivity signInScreen() {
        return tapAndOpen(splash(), R.id.tv_login, OnBoardingActivity.class);
    }

    static Fragment top(OnBoardingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** Types the number on the sign-in screen and asks for a code. */
    static void requestCode(OnBoardingActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.bt_continue).performClick();
    }

    /** Asks for a code for the number and waits for the OTP screen. */
    OTPVerificationFragment otpScreen(OnBoardingActivity activity, String phone) {
        requestCode(activity, phone);
        Waits.until(() -> top(activity) instanceof OTPVerificationFragment, 5000);
        return (OTPVerificationFragment) top(activity);
    }

    /** The code the stand-in sent to the Kuwaiti number. */
    String codeFor(String phone) {
        return LoginApi.of(server).codeSentTo("+965", phone);
    }

    /** Types the 4 digits into the OTP boxes and taps verify. */
    static void enterCode(OTPVerificationFragment otp, String code) {
        android.view.View view = otp.getView();
        int[] boxes = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        for (int i = 0; i < 4; i++) {
            ((EditText) view.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        view.findViewById(R.id.bt_verify).performClick();
    }

    /** Signs the known user of the number in from the given sign-in screen, up to its finish. */
    void signIn(OnBoardingActivity activity, String phone) {
        OTPVerificationFragment otp = otpScreen(activity, phone);
        enterCode(otp, codeFor(phone));
        Waits.until(activity::isFinishing, 5000);
    }

    @Override
    public void close() {
        server.close();
    }
}
