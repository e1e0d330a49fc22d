package com.sydevan.me.hardees.ui.onboarding.onboarding;

import android.os.Bundle;
import android.view.View;

import com.kwt.hardeesburger.fastfood.R;
import com.solmeno.data.remote.AMRApiManager;
import com.solmeno.data.repository.SolmeNoLoginFlowRepositoryImpl;
import com.solmeno.domain.model.response.Login;
import com.solmeno.domain.use_case.login.LoginUseCase;
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment;

/**
 * Hardee's sign-in screen: while the loyalty sign-on is on, it also asks the sign-on for the
 * accounts already signed in on this device and offers the first one's number ("Continue as").
 * An unanswered request is asked again when the screen comes back on top.
 */
public class HardeesOnBoardingFragment extends OnBoardingFragment {

    /** True from asking for the device's accounts until the answer arrives. */
    public boolean ssoInfoPending;

    public static HardeesOnBoardingFragment newInstance(String screen, boolean isPointLogin) {
        HardeesOnBoardingFragment fragment = new HardeesOnBoardingFragment();
        fragment.setArguments(arguments(screen, isPointLogin));
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel.isSolmeNoEnable()) {
            loadSsoInfo();
        }
    }

    /** Asks again for the device's accounts when the last request got no answer. */
    public void retryPendingSsoInfo() {
        if (ssoInfoPending && getView() != null) {
            loadSsoInfo();
        }
    }

    private void loadSsoInfo() {
        ssoInfoPending = true;
        new LoginUseCase(new SolmeNoLoginFlowRepositoryImpl(AMRApiManager.INSTANCE.getAMRPelroliaService()))
                .getSSOInfo().observe(getViewLifecycleOwner(), info -> {
                    ssoInfoPending = false;
                    if (info.getLogins().isEmpty() || info.getLogins().get(0).getPhnNo() == null) {
                        return;
                    }
                    Login login = info.getLogins().get(0);
                    tvQuickLogin.setText(getString(R.string.continue_as, login.getCCode() + " " + login.getPhnNo()));
                    tvQuickLogin.setVisibility(View.VISIBLE);
                    tvQuickLogin.setOnClickListener(v -> {
                        etPhone.setText(login.getPhnNo());
                        requestOtp();
                    });
                });
    }
}
