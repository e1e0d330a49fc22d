/*
 * Sends each of the four splash-screen links to its action: login and terms go to the listener,
 * while skip and country change go to the inherited helpers.
 */
package com.sydevan.me.hardees.ui.onboarding.splash;

import android.view.View;

import butterknife.OnClick;

import com.sydevan.me.ui.onboarding.splash.SplashVideoFragment;
import com.kwt.hardeesburger.fastfood.R;

public class HardeesSplashVideoFragment extends SplashVideoFragment {

    @OnClick({R.id.tv_login, R.id.tv_tandc, R.id.tv_skip_login, R.id.tv_change_country})
    @Override
    public void onViewClicked(View view) {
        // Any other clicked id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_login:
                listener.openLogin();
                break;
            case R.id.tv_tandc:
                listener.openTermsAndConditions();
                break;
            case R.id.tv_skip_login:
                skipLogin();
                break;
            case R.id.tv_change_country:
                openCountrySelection();
                break;
        }
    }

}
