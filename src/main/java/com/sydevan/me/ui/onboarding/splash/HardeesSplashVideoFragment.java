/*
 * Routes taps on four splash screen links (change country, login, skip login and terms) to the
 * parent's helpers or its navigator.
 */
package com.sydevan.me.ui.onboarding.splash;

import android.view.View;

import butterknife.OnClick;

import com.sydevan.me.R;

public class HardeesSplashVideoFragment extends SplashVideoFragment {

    @Override
    @OnClick({R.id.tv_change_country, R.id.tv_login, R.id.tv_skip_login, R.id.tv_tandc})
    public void onViewClicked(View view) {
        // The @OnClick binding covers only these four ids, so the default branch does nothing for
        // any other view.
        switch (view.getId()) {
            case R.id.tv_change_country:
                changeCountry();
                break;
            case R.id.tv_login:
                navigator.openLogin();
                break;
            case R.id.tv_skip_login:
                skipLogin();
                break;
            case R.id.tv_tandc:
                navigator.openTermsAndConditions();
                break;
            default:
                break;
        }
    }
}
