package com.sydevan.me.ui.home;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;

import app.common.HostActivity;
import app.shared.core.common.base.support.SmsRetrieverReceiver;

/**
 * The home's activity (extras "is_login": just signed in, "source": where from), the base of the
 * app's one home activity HardeesHomeActivity. It shows the home screen under HomeFragment's
 * simple name; an OTP screen it hosts gets the code of an arriving SMS.
 */
public abstract class HomeActivity extends HostActivity {

    public boolean isLogin;
    public int source;
    public SmsRetrieverReceiver smsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        isLogin = getIntent().getBooleanExtra("is_login", false);
        source = getIntent().getIntExtra("source", 0);
        if (savedInstanceState == null) {
            setFragment(R.id.fl_full_menu_container, createHomeFragment(), HomeFragment.class.getSimpleName());
        }
    }

    /** The home screen this activity shows. */
    protected abstract HomeFragment createHomeFragment();

    /** Starts the SMS Retriever and, once, the receiver that hands its code to the OTP screen. */
    public void registerSmsReceiver() {
        SmsRetriever.getClient(this).startSmsRetriever();
        if (smsReceiver == null) {
            smsReceiver = new SmsRetrieverReceiver();
            smsReceiver.getOtpLiveData().observe(this, event -> {
                String code = event.getData();
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
                if (code != null && fragment instanceof OTPVerificationFragment) {
                    ((OTPVerificationFragment) fragment).fillOtpDigits(code);
                }
            });
            IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
            }
        }
    }

    public void unregisterSmsReceiver() {
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        unregisterSmsReceiver();
        super.onDestroy();
    }
}
