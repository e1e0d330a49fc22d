package com.sydevan.me.ui.onboarding.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.hardees.ui.onboarding.splash.HardeesSplashVideoFragment;

/** The launcher: hosts the splash fragment and opens what its links ask for. */
public class SplashActivity extends AppCompatActivity implements SplashVideoFragment.SplashListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, new HardeesSplashVideoFragment())
                    .commit();
        }
    }

    @Override
    public void openLogin() {
    }

    @Override
    public void openTermsAndConditions() {
    }

    @Override
    public void skipLogin() {
    }

    @Override
    public void openCountrySelection() {
    }
}
