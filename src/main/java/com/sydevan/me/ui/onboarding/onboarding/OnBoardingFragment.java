package com.sydevan.me.ui.onboarding.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.credentials.Credential;
import com.kwt.hardeesburger.fastfood.R;
import com.solmeno.data.remote.AMRApiManager;
import com.solmeno.data.repository.SolmeNoLoginFlowRepositoryImpl;
import com.solmeno.domain.model.request.LoginRequest;
import com.solmeno.domain.model.response.LoginResponse;
import com.solmeno.domain.use_case.login.LoginUseCase;
import com.solmeno.presentation.viewModel.SolmeNoLoginViewModel;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.OtpResponseData;

import app.common.BaseFragment;
import app.common.LoginNavigator;
import app.common.LoginViewModel;
import app.common.ServiceLocator;
import app.common.StringUtils;
import app.common.ViewModelFactory;

/**
 * The sign-in screen: the user's mobile number (with the selected country's dial code) gets a
 * code, then the host opens the OTP screen. An empty or invalid number shows the validation
 * message and sends nothing. Links: go on as a guest, the terms and the privacy policy (the
 * loyalty sign-on's own pages, and its partner brands, in its flow).
 */
public class OnBoardingFragment extends BaseFragment {

    private static final String ARG_SCREEN = "screen";
    private static final String ARG_POINT_LOGIN = "isPointLogin";

    /** The host's side of the sign-in screen. */
    public interface OnBoardingHost {
        void openOtpScreen(boolean isFromCheckout, boolean hasProfile, boolean onboardingFlag, boolean isFromEmail, String otpId, String email, boolean verifyLater, String profileVia);

        void openTermsPage();

        void openPrivacyPolicy();

        void openTermsPageWalla();

        void openPrivacyPolicyWalla();

        void openPartnerBrands();

        void navigateToCheckout();

        void onBackStackChanged();
    }

    protected OnBoardingHost host;
    protected LoginViewModel viewModel;
    protected String screen;
    protected boolean isPointLogin;
    protected EditText etPhone;
    protected TextView tvCountryCode;
    protected TextView tvError;
    protected TextView tvQuickLogin;

    public static OnBoardingFragment newInstance(String screen, boolean isPointLogin) {
        OnBoardingFragment fragment = new OnBoardingFragment();
        fragment.setArguments(arguments(screen, isPointLogin));
        return fragment;
    }

    protected static Bundle arguments(String screen, boolean isPointLogin) {
        Bundle args = new Bundle();
        args.putString(ARG_SCREEN, screen);
        args.putBoolean(ARG_POINT_LOGIN, isPointLogin);
        return args;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (OnBoardingHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            screen = getArguments().getString(ARG_SCREEN);
            isPointLogin = getArguments().getBoolean(ARG_POINT_LOGIN);
        }
        // Pages opened on top of this screen hand it back the focus when they close.
        host.onBackStackChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_boarding, container, false);
        etPhone = view.findViewById(R.id.et_phone);
        tvCountryCode = view.findViewById(R.id.tv_country_code);
        tvError = view.findViewById(R.id.tv_error);
        tvQuickLogin = view.findViewById(R.id.tv_quick_login);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onBackPress());
        view.findViewById(R.id.bt_continue).setOnClickListener(v -> requestOtp());
        view.findViewById(R.id.tv_guest).setOnClickListener(v -> host.navigateToCheckout());
        view.findViewById(R.id.tv_terms).setOnClickListener(v -> {
            if (shouldShowAmrFlow()) {
                host.openTermsPageWalla();
            } else {
                host.openTermsPage();
            }
        });
        view.findViewById(R.id.tv_privacy).setOnClickListener(v -> {
            if (shouldShowAmrFlow()) {
                host.openPrivacyPolicyWalla();
            } else {
                host.openPrivacyPolicy();
            }
        });
        View partnerBrands = view.findViewById(R.id.tv_partner_brands);
        partnerBrands.setOnClickListener(v -> host.openPartnerBrands());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelFactory(new LoginNavigator(ServiceLocator.getInstance()))).get(LoginViewModel.class);
        viewModel.fireScreenViewCustomEvent(OnBoardingFragment.class.getSimpleName());
        tvCountryCode.setText(viewModel.getCountryCode());
        view.findViewById(R.id.tv_partner_brands).setVisibility(shouldShowAmrFlow() ? View.VISIBLE : View.GONE);
        viewModel.getValidationErrors().observe(getViewLifecycleOwner(), error -> {
            hideProgressDialog();
            tvError.setText(viewModel.getPhoneErrorMessage(requireContext(), error));
            tvError.setVisibility(View.VISIBLE);
        });
        viewModel.getOtpSentResult().observe(getViewLifecycleOwner(), this::onOtpSent);
        viewModel.getFailureResponseLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event != null && !event.isAlreadyHandled()) {
                handleFailure(event.getData());
            }
        });
        // Offers the number saved with the device's saved sign-ins, if there is one.
        if (savedInstanceState == null && getActivity() instanceof OnBoardingActivity) {
            ((OnBoardingActivity) getActivity()).requestCredential();
        }
    }

    /**
     * Asks for a code for the typed number; the view model checks the number first. With the
     * loyalty sign-on on, the code comes from the sign-on, as the OTP screen's resend asks it, so
     * that the otp id handed on is the one the OTP screen's check sends back to it.
     */
    public void requestOtp() {
        tvError.setVisibility(View.GONE);
        showProgressDialog();
        viewModel.setTermsAccepted(true);
        OTPRequestModel request = buildOtpRequest(etPhone.getText().toString().trim());
        if (!viewModel.isSolmeNoEnable()) {
            viewModel.requestPhoneOtp(request, OnBoardingFragment.class.getSimpleName());
        } else if (viewModel.isPhoneValid(request.getPhnNo(), OnBoardingFragment.class.getSimpleName(), true)) {
            viewModel.getUser().setcCode(request.getcCode());
            viewModel.getUser().setPhnNo(request.getPhnNo());
            new SolmeNoLoginViewModel(new LoginUseCase(new SolmeNoLoginFlowRepositoryImpl(AMRApiManager.INSTANCE.getAMRPelroliaService())))
                    .callLoginAPi(new LoginRequest(request.getcCode(), request.getPhnNo(), viewModel.isSessionActive()))
                    .observe(getViewLifecycleOwner(), this::onSignOnOtpSent);
        }
    }

    /** The sign-on's answer: its otp id goes on to the OTP screen; a failure shows its message. */
    private void onSignOnOtpSent(com.solmeno.common.base_response.Result<LoginResponse> result) {
        hideProgressDialog();
        if (!result.isSuccessful() || result.getData() == null) {
            viewModel.onLoyaltyFailure(result.getPelroliaFailureResponse());
            return;
        }
        boolean hasProfile = !result.getData().getFirstLogin();
        host.openOtpScreen(CheckOutFragment.class.getSimpleName().equals(screen), hasProfile, !hasProfile, false,
                result.getData().getOtpId(), null, false, "OTP");
    }

    protected OTPRequestModel buildOtpRequest(String phoneNumber) {
        return new OTPRequestModel(phoneNumber, viewModel.getCountryCode(),
                PrefManager.getInstance().getCountryIdOrDefault(), "PHONE", "OTP", null);
    }

    /**
     * The code is on its way: the OTP screen opens. A number the back end knows an e-mail for
     * belongs to a user with a profile.
     */
    private void onOtpSent(Event<Result<OtpResponseData>> event) {
        Result<OtpResponseData> result = event.getData();
        if (result == null) {
            return;
        }
        hideProgressDialog();
        OtpResponseData data = result.getData();
        boolean hasProfile = data != null && !StringUtils.isNullOrEmpty(data.getEmail());
        host.openOtpScreen(CheckOutFragment.class.getSimpleName().equals(screen), hasProfile, !hasProfile, false,
                data == null ? null : data.getOtpid(), data == null ? null : data.getEmail(), false, "OTP");
    }

    /**
     * A saved sign-in was picked: its id is "dial code - number" (see
     * OnBoardingActivity.buildCredential), so the number goes into the field.
     */
    public void onCredentialRetrieved(Credential credential) {
        String id = credential.getId();
        int separator = id.indexOf(" - ");
        etPhone.setText(separator < 0 ? id : id.substring(separator + 3));
    }

    /** The loyalty sign-on's flow: a points sign-in while the loyalty sign-on is on. */
    public boolean shouldShowAmrFlow() {
        return isPointLogin && viewModel != null && viewModel.isSolmeNoEnable();
    }
}
