/*
 * The arguments carry the phone's OTP request and any e-mail known so far, and onCreateView
 * restores both. onViewCreated gets the activity-shared LoginViewModel and observes its e-mail OTP
 * results and failures. Continue validates the address, writes it and the "EMAIL" channel into
 * that same request, and sends it. When a result arrives, the progress is hidden and the host
 * opens the OTP screen in e-mail mode. The request must be read in onCreateView before Continue
 * can use it.
 */
package com.sydevan.me.ui.onboarding.otp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.OtpResponseData;

import app.common.BaseFragment;
import app.common.LoginNavigator;
import app.common.LoginViewModel;
import app.common.ServiceLocator;
import app.common.ViewModelFactory;

/**
 * Gets the sign-in code by e-mail: the OTP screen sends here a user whose e-mail it does not know.
 * The typed address must be an e-mail address; the code then goes to it for the number of the
 * request, and the host opens the OTP screen in e-mail mode.
 */
public class EmailVerificationFragment extends BaseFragment {

    /**
     * Argument keys, read back in onCreateView.
     */
    private static final String ARG_REQUEST = "otpRequest";
    private static final String ARG_EMAIL = "email";

    /** The host's side of the e-mail screen. */
    public interface EmailVerificationHost {
        /**
         * This screen always calls it as an e-mail flow for a user with a profile, not from the
         * checkout.
         */
        void openOtpScreen(boolean isFromCheckout, boolean hasProfile, boolean onboardingFlag, boolean isFromEmail, String otpId, String email, boolean verifyLater, String profileVia);

        /**
         * Reached through the "use phone" link.
         */
        void openOnBoardingFragment();
    }

    private EmailVerificationHost host;
    private LoginViewModel viewModel;
    /**
     * sendEmailOtp changes this object in place, so it holds the address and channel of the last
     * send.
     */
    private OTPRequestModel otpRequestModel;
    private EditText etEmail;
    private TextView tvError;

    /** The request of the code sent to the phone, and the address known so far (may be null). */
    public static EmailVerificationFragment newInstance(OTPRequestModel otpRequestModel, String email) {
        Bundle args = new Bundle();
        // Kept in the arguments so the request survives the fragment being recreated.
        args.putParcelable(ARG_REQUEST, otpRequestModel);
        args.putString(ARG_EMAIL, email);
        EmailVerificationFragment fragment = new EmailVerificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (EmailVerificationHost) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_verification, container, false);
        // requireArguments throws when there are none, but newInstance always sets them.
        otpRequestModel = requireArguments().getParcelable(ARG_REQUEST);
        etEmail = view.findViewById(R.id.et_email);
        tvError = view.findViewById(R.id.tv_error);
        // A null address leaves the field empty.
        etEmail.setText(requireArguments().getString(ARG_EMAIL));
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onBackPress());
        view.findViewById(R.id.bt_continue).setOnClickListener(v -> sendEmailOtp());
        view.findViewById(R.id.tv_use_phone).setOnClickListener(v -> host.openOnBoardingFragment());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelFactory(new LoginNavigator(ServiceLocator.getInstance()))).get(LoginViewModel.class);
        viewModel.fireScreenViewCustomEvent(EmailVerificationFragment.class.getSimpleName());
        // Tied to the view's lifecycle, so a recreated view observes again and an old view does
        // not.
        viewModel.getEmailOtpResult().observe(getViewLifecycleOwner(), this::onEmailOtpSent);
        viewModel.getFailureResponseLiveData().observe(getViewLifecycleOwner(), event -> {
            // Events already marked handled are skipped, so one failure is not shown twice.
            if (event != null && !event.isAlreadyHandled()) {
                handleFailure(event.getData());
            }
        });
    }

    /** Checks the address, then asks for a code sent to it. */
    public void sendEmailOtp() {
        if (!viewModel.isEmailValid(etEmail.getText())) {
            // An address that is blank after trimming gets the empty message, and any other
            // failing address gets the invalid one.
            tvError.setText(etEmail.getText().toString().trim().isEmpty() ? R.string.empty_email : R.string.invalid_email);
            tvError.setVisibility(View.VISIBLE);
            return;
        }
        tvError.setVisibility(View.GONE);
        // The address is trimmed before it goes into the request.
        otpRequestModel.setEmail(etEmail.getText().toString().trim());
        otpRequestModel.setOtpVia("EMAIL");
        // The progress shows only once the address has passed, and onEmailOtpSent hides it.
        showProgressDialog();
        viewModel.requestEmailOtp(otpRequestModel);
    }

    private void onEmailOtpSent(Event<Result<OtpResponseData>> event) {
        Result<OtpResponseData> result = event.getData();
        if (result == null) {
            return;
        }
        hideProgressDialog();
        OtpResponseData data = result.getData();
        // A missing data part passes a null OTP id. The address passed on is the one taken from
        // the request, as it was sent.
        host.openOtpScreen(false, true, false, true, data == null ? null : data.getOtpid(),
                otpRequestModel.getEmail(), false, "EMAIL");
    }
}
