package com.sydevan.me.ui.onboarding.splash;

import android.content.Intent;
import android.os.Bundle;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.data.model.NetworkCallback;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.onboarding.splash.HardeesSplashVideoFragment;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.preference.CountryPrefManager;

import app.common.HostActivity;
import app.common.ServiceLocator;

/**
 * The launcher: shows the splash in the chosen language, loads the app config for the selected
 * country, hosts the splash fragment and opens what its links ask for.
 */
public class SplashActivity extends HostActivity implements SplashVideoFragment.SplashListener {

    /** The language the splash shows. */
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = PrefManager.getInstance().getLocaleString();
        applyLocale(language);
        setContentView(R.layout.activity_splash);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, new HardeesSplashVideoFragment())
                    .commit();
        }
        loadConfig();
    }

    /** Back on the splash (from Change country): shown again in a language chosen there. */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!language.equals(PrefManager.getInstance().getLocaleString())) {
            recreate();
        }
    }

    /**
     * Asks the back end for the config of the selected country and keeps it: the whole config in
     * PrefManager, its constants as CountryPrefManager's country config. A failed load keeps what
     * an earlier start stored.
     */
    private void loadConfig() {
        String country = PrefManager.getInstance().getCountryIdOrDefault();
        ServiceLocator.getInstance().getApiClient().apiService.getConfig(country)
                .enqueue(new NetworkCallback<ConfigModel>() {
                    @Override
                    public void onResponse(Result<ConfigModel> result) {
                        if (result.isSuccessful() && result.getData() != null) {
                            BaseResponse<ConfigModel> config = new BaseResponse<>();
                            config.setMessage(result.getMsg());
                            config.setData(result.getData());
                            PrefManager.getInstance().saveConfig(config);
                            CountryPrefManager.Companion.getInstance().saveCountryConfig(result.getData().getConstants());
                        }
                    }
                });
    }

    /** The sign-in; back returns here. */
    @Override
    public void openLogin() {
        startActivity(new Intent(this, OnBoardingActivity.class));
    }

    /** The terms, as a guest, on top of the sign-in. */
    @Override
    public void openTermsAndConditions() {
        startActivity(new Intent(this, OnBoardingActivity.class).putExtra("page", "TERMS"));
    }

    /** Home as a guest, in place of the splash. */
    @Override
    public void skipLogin() {
        startActivity(new Intent(this, HardeesHomeActivity.class));
        finish();
    }

    /**
     * The country and language screen of the sign-in, told the current language: a change of
     * language then restarts home in the new one.
     */
    @Override
    public void openCountrySelection() {
        startActivity(new Intent(this, OnBoardingActivity.class)
                .putExtra("current_language", PrefManager.getInstance().getLocaleString()));
    }
}
