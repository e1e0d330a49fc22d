/*
 * Runs a four-box one-time-code screen. It reads the phone, country, email and flow flags from the
 * fragment arguments, starts a 46-second countdown that unlocks resending, spreads typed or pasted
 * digits across the boxes and enables the verify button only when four digits are present.
 * Submitting sends the code either to loginViewModel's OTP validation or to the Activity-scoped
 * LoginViewModel's verifyOtp, and replies come back through LiveData observers tied to the view
 * lifecycle. Success ends in calls on the OtpHost, which is the parent fragment if it implements
 * the interface and otherwise the host Activity. Resend and email requests clear the boxes,
 * restart the countdown and register the Activity's SMS receiver, which onDestroyView unregisters.
 */
package com.sydevan.me.ui.onboarding.otp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.util.AppConstants;
import com.sydevan.me.util.AppUtils;
import com.solmeno.data.remote.AMRApiManager;
import com.solmeno.data.repository.SolmeNoLoginFlowRepositoryImpl;
import com.solmeno.domain.model.request.LoginRequest;
import com.solmeno.domain.model.request.OTPValidationRequest;
import com.solmeno.domain.model.response.LoginResponse;
import com.solmeno.domain.model.response.OtpResponse;
import com.solmeno.domain.use_case.login.LoginUseCase;
import com.solmeno.presentation.viewModel.SolmeNoLoginViewModel;
import com.kwt.hardeesburger.fastfood.R;
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.OTPVerificationRequestModel;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.onboarding.VerifyAtBrandRequest;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import app.common.LoginNavigator;
import app.common.BaseFragment;
import app.core.common.shared.support.base.LoginFlow;
import app.common.LoginViewModel;
import app.common.LocaleStrings;
import app.common.OrderAnalytics;
import app.common.ParentCallbacks;
import app.common.ServiceLocator;
import app.common.StringUtils;
import app.common.TimeUtils;
import app.common.ViewModelFactory;

/**
 * Nearly all state lives in public fields that are filled from arguments, from server replies or
 * from clicks, and these fields decide which request path submitOtp and the resend click take.
 */
public class OTPVerificationFragment extends BaseFragment {
    /**
     * ButterKnife fills these views in onCreateView and releases them in onDestroyView, so code
     * that can run after the view is gone, such as showResendEnabled, checks for null first.
     */
    @BindView(R.id.lucky_draw_details_layout)
    protected ConstraintLayout lucky_draw_details_layout;
    @BindView(R.id.bt_verify)
    AppCompatButton btVerify;
    @BindView(R.id.tv_detail)
    protected AppCompatTextView tvDetail;
    /**
     * Each box is meant to hold a single digit; getOtpCode joins et1 to et4 in that order to form
     * the code.
     */
    @BindView(R.id.et1)
    protected AppCompatEditText et1;
    @BindView(R.id.et2)
    protected AppCompatEditText et2;
    @BindView(R.id.et3)
    protected AppCompatEditText et3;
    @BindView(R.id.et4)
    protected AppCompatEditText et4;
    @BindView(R.id.tv_timer)
    AppCompatTextView tvTimer;
    @BindView(R.id.tv_resend)
    AppCompatTextView tvResend;
    @BindView(R.id.tv_email_otp)
    AppCompatTextView tvOtpEmail;
    @BindView(R.id.tv_phone_value)
    protected TextView tvPhoneNumber;
    @BindView(R.id.tv_email_value)
    protected TextView tvEmail;
    @BindView(R.id.tv_invoice_value)
    protected TextView tvInvoiceId;
    @BindView(R.id.tv_full_name_value)
    protected TextView tvFullName;
    /**
     * When true, the email link calls requestOtpVerification instead of emailing a code, and
     * showResendEnabled relabels that link with the verify-later text.
     */
    public boolean verifyLater;
    public String profileVia;
    /**
     * When true, handleUserVerified updates loginFlow directly and does not navigate through the
     * host.
     */
    public boolean fromLuckyDraw;
    public String company;
    public String customerName;
    public String invoiceNumber;
    /**
     * Captured in initArguments because the countdown ticks run on a Timer thread and must be
     * posted back to the UI thread through an Activity.
     */
    public Activity hostActivity;
    /**
     * Seconds left before resend unlocks. The first tick fires at once and decrements, so a start
     * at 46 displays 45 immediately, reaches 0 after 45 more one-second ticks and then enables
     * resend.
     */
    public int countdownSeconds = 46;
    /**
     * Assigned in onAttach; every navigation outcome of this screen goes through it.
     */
    public OtpHost hostListener;
    public Unbinder butterKnifeUnbinder;
    public Timer countdownTimer;
    public String countryName;
    public String countryCode;
    public String phoneNumber;
    /**
     * isNewUser, isRedirectAfterLogin, isLoggedInFlow and isFromCheckoutQuickLogin choose the
     * verify and resend paths and the post-verify navigation. isFromEmail switches request
     * building, detail text and analytics labels to email.
     */
    public boolean isNewUser, isRedirectAfterLogin, isLoggedInFlow, isFromCheckoutQuickLogin, isFromEmail;
    public LoginViewModel verificationViewModel;
    /**
     * Cached state of the verify button. It starts false, so a first setVerifyButtonState(false)
     * does nothing and the button keeps its layout look, and submitOtp does nothing while it is
     * false.
     */
    public boolean verifyButtonEnabled = false;
    public LoginFlow loginFlow;
    /**
     * Id of the most recently issued code. It comes first from the arguments and is then replaced
     * by each resend reply, in the verify-result observer or in handleLoginResponse. While it is
     * null, submitOtp never takes the loginViewModel validation path.
     */
    public String otpId;
    public String email, storeId, storeAddressType;
    public boolean emailOtpRequested;
    /**
     * Built with new in setupViewModelAndObservers rather than through a ViewModelProvider, so
     * each view creation gets a fresh instance that is not shared with other fragments.
     */
    public SolmeNoLoginViewModel loginViewModel;

    /**
     * Returns a fragment with no arguments; without arguments initArguments leaves every field at
     * its default, and the detail text and resend fall back to the view model's user.
     */
    public static OTPVerificationFragment newInstance() {
        OTPVerificationFragment fragment = new OTPVerificationFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Ensure hosting Activity implements navigation contract
        // (or the screen it is shown in does: the lucky draw's sign-in over the home)
        if (!(context instanceof OtpHost) && !(getParentFragment() instanceof OtpHost)) {
            throw new IllegalStateException("Host must imp");
        }

        // When both the parent fragment and the Activity implement OtpHost, the parent fragment
        // wins.
        hostListener = getParentFragment() instanceof OtpHost ? (OtpHost) getParentFragment() : (OtpHost) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_otpverification,
                container, false);

        // Binding must come before initArguments, because initArguments starts the countdown and
        // wires the boxes, and both touch bound views.
        butterKnifeUnbinder = ButterKnife.bind(this, view);

        initArguments();
        TimeUtils.setupEditText(et1);
        TimeUtils.setupEditText(et2);
        TimeUtils.setupEditText(et3);
        TimeUtils.setupEditText(et4);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before updateDetailText, which reads verificationViewModel and would fail if it
        // were still null.
        setupViewModelAndObservers();
        updateDetailText();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is stopped before the views are unbound; a tick already queued is still
        // ignored, because updateCountdown returns once getView is null.
        stopCountdown();
        butterKnifeUnbinder.unbind();

        // Cancels the 10 ms keyboard post if the view is destroyed before it runs.
        handler.removeCallbacks(keyboardRunnable);

        if (getActivity() != null) {
            // Any Activity other than OnBoardingActivity is cast to HomeActivity, matching the
            // same choice in restartOtpFlow.
            if (getActivity() instanceof OnBoardingActivity) {
                ((OnBoardingActivity) getActivity()).unregisterSmsReceiver();
            } else {
                ((HomeActivity) getActivity()).unregisterSmsReceiver();
            }
        }
    }

    /**
     * Created during onCreateView on the main thread, so the posted keyboard runnable also runs on
     * the main thread.
     */
    public Handler handler;
    public Runnable keyboardRunnable;

    /**
     * Each argument is read only when its key is present, so a missing key leaves the field null
     * or false rather than overwriting a value already set.
     */
    private void initArguments() {
        hostActivity = getActivity();

        // Show keyboard
        handler = new Handler();
        keyboardRunnable = () -> showKeyboard();
        // The direct showKeyboard call in setupOtpInputs runs before the view is returned from
        // onCreateView; this delayed post shows the keyboard again shortly afterwards.
        handler.postDelayed(keyboardRunnable, 10);

        if (getArguments() != null) {
            if (getArguments().containsKey(AppConstants.COUNTRY_NAME)) {
                countryName = getArguments().getString(AppConstants.COUNTRY_NAME);
            }
            if (getArguments().containsKey(AppConstants.COUNTRY_CODE)) {
                countryCode = getArguments().getString(AppConstants.COUNTRY_CODE);
            }
            if (getArguments().containsKey(AppConstants.PHONE_NUMBER)) {
                phoneNumber = getArguments().getString(AppConstants.PHONE_NUMBER);
            }
            if (getArguments().containsKey(AppConstants.IS_NEW_USER)) {
                isNewUser = getArguments().getBoolean(AppConstants.IS_NEW_USER);
            }
            if (getArguments().containsKey(AppConstants.IS_REDIRECT_AFTER_LOGIN)) {
                isRedirectAfterLogin = getArguments().getBoolean(AppConstants.IS_REDIRECT_AFTER_LOGIN);
            }
            if (getArguments().containsKey(AppConstants.IS_LOGGED_IN_FLOW)) {
                isLoggedInFlow = getArguments().getBoolean(AppConstants.IS_LOGGED_IN_FLOW);
            }
            if (getArguments().containsKey("IS_FROM_CHECKOUT_QUICK_LOGIN")) {
                isFromCheckoutQuickLogin = getArguments().getBoolean("IS_FROM_CHECKOUT_QUICK_LOGIN");
            }
            if (getArguments().containsKey("IS_FROM_EMAIL")) {
                isFromEmail = getArguments().getBoolean("IS_FROM_EMAIL");
            }
            if (getArguments().containsKey("OTP_ID")) {
                otpId = getArguments().getString("OTP_ID");
            }
            if (getArguments().containsKey("EMAIL")) {
                email = getArguments().getString("EMAIL");
            }
            if (getArguments().containsKey("VERIFY_LATER")) {
                verifyLater = getArguments().getBoolean("VERIFY_LATER");
            }
            if (getArguments().containsKey("PROFILE_VIA")) {
                profileVia = getArguments().getString("PROFILE_VIA");
            }
            if (getArguments().containsKey("fromLuckyDraw")) {
                fromLuckyDraw = getArguments().getBoolean("fromLuckyDraw");
            }
            if (getArguments().containsKey("EMAIL")) {
                company = getArguments().getString("EMAIL");
            }
            if (getArguments().containsKey("fullName")) {
                customerName = getArguments().getString("fullName");
            }
            if (getArguments().containsKey("invoiceId")) {
                invoiceNumber = getArguments().getString("invoiceId");
            }
        }
        // Both run during onCreateView, before the view models exist; the text watchers only call
        // getOtpCode and setVerifyButtonState, so they do not need a view model.
        startCountdown();
        setupOtpInputs();
    }

    /**
     * True from a resend or email request until its reply arrives. If a failure arrives while it
     * is set, handleVerifyFailure stops the countdown and enables resend at once, without waiting
     * for the timer.
     */
    public boolean resendPending = false;

    /**
     * The text watchers split multi-character input forwards and move focus back when a box
     * empties. The key listeners handle a delete pressed on a box that is already empty, where no
     * text change fires.
     */
    public final void setupOtpInputs() {
        showKeyboard();
        et1.requestFocus();

        // Handling text change for the first EditText
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pasted or autofilled text lands in et1. For example, 1234 keeps 1 in et1 and
                // writes 2, 3 and 4 into et2 to et4, while 12 fills only et1 and et2. Writing a
                // single character into et1 re-enters this watcher with length 1, which skips the
                // split.
                if (s.length() >= 2) {
                    et1.setText("" + s.charAt(0));
                    et2.requestFocus();
                    et2.setText("" + s.charAt(1));
                    et2.setSelection(et2.getText().length());
                    if (s.length() >= 3) {
                        et3.requestFocus();
                        et3.setText("" + s.charAt(2));
                        et3.setSelection(et3.getText().length());
                    }
                    // Only exactly four characters reach et4; with five or more, the first three
                    // are spread and et4 is left as it was.
                    if (s.length() == 4) {
                        et4.requestFocus();
                        et4.setText("" + s.charAt(3));
                        et4.setSelection(et4.getText().length());
                    }

                }
                // Recomputed on every change in any box, so the button turns on at the moment the
                // fourth digit arrives and off as soon as any box empties.
                setVerifyButtonState(getOtpCode().length() == 4);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("beforeTextChanged", s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A second character typed into a full et2 moves on to et3, and et2 keeps its
                // first character; for example, et2 holding 4 plus typed 5 becomes et2 4 and et3
                // 5.
                if (s.length() == 2) {
                    et2.setText("" + s.charAt(0));
                    et3.requestFocus();
                    et3.setText("" + s.charAt(1));
                    et3.setSelection(et3.getText().length());
                } else if (s.length() == 0) {
                    // Move focus to previous EditText when text is deleted
                    et1.requestFocus();
                    et1.setSelection(et1.getText().length());
                }
                setVerifyButtonState(getOtpCode().length() == 4);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("beforeTextChanged", s.toString());
            }
        });

// Apply the same logic to et3 and et4
        et3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same overflow rule as et2, carried forward into et4.
                if (s.length() == 2) {
                    et3.setText("" + s.charAt(0));
                    et4.requestFocus();
                    et4.setText("" + s.charAt(1));
                    {
                        et4.setSelection(et4.getText().length());
                    }
                } else if (s.length() == 0) {
                    // Move focus to previous EditText when text is deleted
                    et2.requestFocus();
                    et2.setSelection(et2.getText().length());

                }
                setVerifyButtonState(getOtpCode().length() == 4);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // et4 has no overflow branch; it only moves focus back to et3 when it empties.
                if (s.length() == 0) {
                    // Move focus to previous EditText when text is deleted
                    et3.requestFocus();
                    et3.setSelection(et3.getText().length());
                }
                setVerifyButtonState(getOtpCode().length() == 4);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Handle manual backspace
        et2.setOnKeyListener((v, keyCode, event) -> {
            // A delete on an empty box changes no text, so the watchers never fire; this listener
            // moves focus back instead. Returning false lets the box process the key normally.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (et2.getText().toString().isEmpty()) {
                    et1.requestFocus();
                }
            }
            return false;
        });

        et3.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (et3.getText().toString().isEmpty()) {
                    et2.requestFocus();
                }
            }
            return false;
        });

        et4.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (et4.getText().toString().isEmpty()) {
                    et3.requestFocus();
                }
            }
            return false;
        });
    }

    /**
     * Ignores a null user. The countdown stops before any branch, so it stops even when no branch
     * acts.
     */
    public void handleUserVerified(UserModel userModel) {
        if (userModel == null) return;
        stopCountdown();
        if (fromLuckyDraw) {
            // In the lucky-draw flow a verified phone with profileStep 1 stores the user in
            // preferences and the profile list and posts it on loginFlow's LiveData. profileStep 0
            // starts profile creation instead, and any other combination does nothing more.
            if (userModel.getPhnVerified() == 1 && userModel.getProfileStep() == 1) {
                loginFlow.setUser(userModel);
                loginFlow.getRepository().getDataManager().getPreferences().saveUser(userModel);
                loginFlow.getRepository().getDataManager().getPreferences().saveProfileEntry(PrefManager.getInstance().getMultiProfiles(), userModel);
                loginFlow.getUserLiveData().setValue(new Event<>(new Result<>(userModel)));
            } else if (userModel.getPhnVerified() == 1 && userModel.getProfileStep() == 0) {
                loginFlow.startProfileCreation(userModel.getPhnNo(), userModel.getEmail(),
                        customerName, true, false,
                        false, "OTP", PrefManager.getInstance().isSavedUserConsent());
            }
        } else if (getArguments() != null && getArguments().containsKey(AppConstants.PHONE_NUMBER) && !skipVerifyRedirect) {
            hostListener.onBackClicked();
            if (!PrefManager.getInstance().getCountryIdOrDefault().equalsIgnoreCase(countryName)) {
                hostListener.navigateAfterVerify(isNewUser,countryName);
            } else {
                hostListener.navigateAfterVerify(isNewUser,null);
            }
            if (isRedirectAfterLogin) {
                // The loyalty number is added only when the screen was opened as a redirect after
                // login and loyalty is enabled.
                if(verificationViewModel.isLoyaltyEnabled()) {
                    hostListener.addLoyaltyNumber(verificationViewModel.buildAddNumberRequest(userModel));
                }
            }
        } else {
            // Without a phone argument, profileStep 0 opens the social profile flow tagged "OTP";
            // any other step goes straight to navigateAfterLogin with the stored terms flag.
            if (userModel.getProfileStep() == 0) {
                hostListener.openSocialFlow("OTP");
            } else {
                hostListener.navigateAfterLogin(userModel, verificationViewModel.getTermsAccepted());
            }
        }
    }

    @OnClick({R.id.bt_verify, com.pelrolia.sdk.R.id.iv_back, R.id.tv_email_otp, R.id.tv_resend})
    public void onViewClicked(View view) {

        // Use switch statement to handle different view clicks
        switch (view.getId()) {
            case R.id.bt_verify:
                submitOtp();
                break;
            case com.pelrolia.sdk.R.id.iv_back:
                hostListener.onBackClicked();
                break;
            case R.id.tv_email_otp:
                // The countdown stops before any branch, so the timer stays stopped if the host
                // takes over in the no-email branch.
                stopCountdown();
                if (!verifyLater) {
                    // The analytics label is "New" when no email is known and "Existing"
                    // otherwise.
                    verificationViewModel.logAnalyticsLogin("RequestVerificationViaEmail", "RequestVerificationViaEmail", "ClickOnGetOTPOnEmail", StringUtils.isNullOrEmpty(email) ? "New" : "Existing", null, null);
                    if (!StringUtils.isNullOrEmpty(email)) {
                        showProgressDialog();
                        // buildOtpRequest runs before isFromEmail is set, so on a first switch it
                        // builds a phone-style request, with the argument dial code and country.
                        // The two setters then turn it into an email request.
                        OTPRequestModel betterOtpRequest = buildOtpRequest(verificationViewModel.getUser().getPhnNo());
                        betterOtpRequest.setOtpVia("EMAIL");
                        betterOtpRequest.setEmail(email.trim());
                        verificationViewModel.setResendAllowed(true);
                        // isFromEmail must be set before updateDetailText so that the detail line
                        // shows the email address rather than the phone number.
                        isFromEmail = true;
                        emailOtpRequested = true;
                        resendPending = true;
                        tvOtpEmail.setVisibility(View.GONE);
                        clearOtpInputs();
                        updateDetailText();
                        restartOtpFlow();
                        verificationViewModel.sendOtp(betterOtpRequest);
                    } else {
                        // With no known email the host takes over, receiving a phone-based request
                        // to complete with an address.
                        hostListener.openEmailVerification(buildOtpRequest(verificationViewModel.getUser().getPhnNo()), email);
                    }
                } else {
                    showProgressDialog();
                    // In verify-later mode no code is emailed; the request carries the current
                    // otpId, profileVia and argument country.
                    verificationViewModel.requestOtpVerification(otpId, profileVia, countryName);
                }
                break;
            case R.id.tv_resend:
                // A click can arrive while the fragment is detaching; returning here leaves every
                // flag and view untouched.
                if (getView() == null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                resendPending = true;
                showProgressDialog();
                clearOtpInputs();
                tvResend.setText(getString(R.string.resend_otp));
                tvOtpEmail.setVisibility(View.GONE);
                // The loginViewModel path is used when it is enabled and the user is not in a
                // logged-in flow, or came from checkout quick login. Its reply goes to
                // handleLoginResponse, while the else branch's reply reaches the
                // getVerifyOtpResult observer.
                if (verificationViewModel.isSolmeNoEnable() && (!isLoggedInFlow || isFromCheckoutQuickLogin)) {
                    requestLoginOtp();
                } else {

                    OTPRequestModel otpRequestModel;
                    // The argument phone number is preferred; without it the number of the view
                    // model's user is used.
                    if (getArguments() != null && getArguments().containsKey(AppConstants.PHONE_NUMBER)) {
                        otpRequestModel = buildOtpRequest(phoneNumber);
                    } else {
                        otpRequestModel = buildOtpRequest(verificationViewModel.getUser().getPhnNo());
                    }
                    otpRequestModel.setSendOtpVia("OTP");

                    verificationViewModel.sendOtp(otpRequestModel);
                }
                // Runs right after the request is sent, not when the reply arrives, so the
                // countdown restarts even if the send later fails.
                restartOtpFlow();
                break;
        }
    }

    /**
     * Each setText runs the watchers, so emptying et2 to et4 moves focus backwards and turns the
     * verify button off; the last line puts focus back on et1.
     */
    public final void clearOtpInputs() {
        et1.setText("");
        et2.setText("");
        et3.setText("");
        et4.setText("");
        et1.requestFocus();
    }

    public void restartOtpFlow() {
        // Restarting from 46 shows 45 on the immediate first tick, the same as the first start.
        countdownSeconds = 46; // reset timer
        disableResend();
        startCountdown();
        if (getActivity() instanceof OnBoardingActivity) {
            ((OnBoardingActivity) getActivity()).registerSmsReceiver();
        } else {
            ((HomeActivity) getActivity()).registerSmsReceiver();
        }
    }

    public final void disableResend() {
        tvResend.setEnabled(false);
        // showResendEnabled reverses this once the countdown reaches zero or a resend fails.
        tvResend.setTextColor(LocaleStrings.builder.forContext(App.getActiveContext()).getColor(R.color.login_select_back_color));
    }

    public void setVerifyButtonState(boolean enable) {
        // Returns early when nothing changes, so the drawable and colours are not fetched again on
        // every keystroke.
        if (verifyButtonEnabled == enable) return;

        if (enable) {
            // Clickable, enabled, background and text colour always change together, so the look
            // of the button matches whether it accepts taps.
            btVerify.setClickable(true);
            btVerify.setEnabled(true);
            btVerify.setBackgroundDrawable(LocaleStrings.builder.forContext(App.getActiveContext()).getDrawable(R.drawable.customize_btn_cont_bg));
            btVerify.setTextColor(LocaleStrings.builder.forContext(App.getActiveContext()).getColor(R.color.white));
        } else {
            btVerify.setClickable(false);
            btVerify.setEnabled(false);
            btVerify.setBackgroundDrawable(LocaleStrings.builder.forContext(App.getActiveContext()).getDrawable(R.drawable.select_background));
            btVerify.setTextColor(LocaleStrings.builder.forContext(App.getActiveContext()).getColor(R.color.login_select_text_color));
        }

        verifyButtonEnabled = enable;
    }

    public final String getOtpCode() {
        // Each box is trimmed before joining; boxes holding 1, a space, 3 and 4 give "134", whose
        // length 3 keeps the button off.
        return et1.getText().toString().trim() + et2.getText().toString().trim()
                + et3.getText().toString().trim() + et4.getText().toString().trim();
    }

    public void setupViewModelAndObservers() {

        // Scoped to the Activity, so the instance is shared with other fragments of the same
        // Activity and outlives this fragment's view; the observers below use the view lifecycle
        // owner and stop at onDestroyView.
        verificationViewModel = new ViewModelProvider(getActivity(), new ViewModelFactory(new LoginNavigator(ServiceLocator.getInstance()))).get(LoginViewModel.class);
        verificationViewModel.fireScreenViewCustomEvent(OTPVerificationFragment.class.getSimpleName());
        loginViewModel = new SolmeNoLoginViewModel(new LoginUseCase(new SolmeNoLoginFlowRepositoryImpl(AMRApiManager.INSTANCE.getAMRPelroliaService())));

        verificationViewModel.captureCurrentScreen(getActivity(), OTPVerificationFragment.class.getSimpleName());
        verificationViewModel.getVerifyOtpResult().observe(getViewLifecycleOwner(), event -> {

            // Events that report isAlreadyHandled are skipped, so the reply toast and the otpId
            // update are not repeated for an event already consumed.
            if (!event.isAlreadyHandled()) {
                hideProgressDialog();
                Result result = (Result) event.getData();
                resendPending = false;
                // The reply's otpid replaces the old id, so the next verify refers to the most
                // recently sent code.
                otpId = ((OtpResponseData) result.getData()).getOtpid();
                verificationViewModel.logAnalyticsLogin(isFromEmail ? "EmailIDVerification" : "PhoneNumberVerification", "RequestOTP", "ClickOnRequestAgain", null, null, null);
                showShortToast(result.getMsg());
            }
        });
        verificationViewModel.getOtpVerifyEvent().observe(getViewLifecycleOwner(), this::handleVerifySuccess);
        verificationViewModel.getLoginResult().observe(getViewLifecycleOwner(), event -> {

            if (!event.isAlreadyHandled()) {
                hideProgressDialog();
                Result result = (Result) event.getData();
                if (result != null && result.getData() != null) {
                    UserModel amrUserModel = (UserModel) result.getData();
                    // A login is accepted only when the user's country matches the stored country
                    // id, ignoring case, and the phone or the email is verified. Anything else
                    // shows the server message and clears verifyInProgress so that another attempt
                    // can be made.
                    if (amrUserModel != null && PrefManager.getInstance().getCountryIdOrDefault().equalsIgnoreCase(amrUserModel.getCountry())
                            && (amrUserModel.getPhnVerified() == 1 || amrUserModel.getEmailVerified() == 1)) {
                        verificationViewModel.setLoggedInwithAmr(true);
                        verificationViewModel.storeUser(amrUserModel);
                        verificationViewModel.handleNewUser(amrUserModel);
                        hostListener.navigateAfterLogin(amrUserModel, verificationViewModel.getTermsAccepted());
                        OrderAnalytics.logLoginEvent(amrUserModel.getId(), "Login");
                    } else {
                        hideProgressDialog();
                        showShortToast(result.getMsg());
                        verifyInProgress = false;
                    }
                } else {
                    if (result != null) {
                        showShortToast(result.getMsg());
                    }
                    hideProgressDialog();
                    verifyInProgress = false;
                }
            }

        });
        verificationViewModel.getFailureResponseLiveData().observe(getViewLifecycleOwner(), event -> {

            this.handleVerifyFailure(event);
        });
        // onViewCreated calls updateDetailText right after this method, and that call sets
        // tvDetail again.
        tvDetail.setText(AppUtils.createSuffixFontSpan(
                getDetailMessage(verificationViewModel.getUser()),
                getArguments() == null
                        ? verificationViewModel.getUser().getcCode()
                        : countryCode + " " + phoneNumber));
    }

    /**
     * The progress dialog is hidden even when the event is null.
     */
    private void handleVerifySuccess(Event<UserModel> event) {
        hideProgressDialog();
        if (event != null) {
            handleUserVerified(event.getData());
            verificationViewModel.logAnalyticsLogin(
                    isFromEmail ? "EmailIDVerification" : "PhoneNumberVerification",
                    "OTPVerification", "ClickOnVerify",
                    StringUtils.isNullOrEmpty(email) ? "New" : "Existing", "Success", null);
        }
    }

    /**
     * Blocks a second loginViewModel validation while one is pending. Failure paths clear it:
     * handleVerifyFailure, a rejected login result, and failed or empty validation replies.
     */
    public boolean verifyInProgress = false;

    /**
     * When true, handleUserVerified skips the phone-argument branch and falls through to the
     * profile-step branch.
     */
    public boolean skipVerifyRedirect = false;

    public final void submitOtp() {
        if (verifyButtonEnabled) {
            // For example, with isLoggedInFlow true and isFromCheckoutQuickLogin false, the code
            // goes to verifyOtp even when an otpId exists. A profileVia of "SOCIAL", in any case,
            // forces the same path.
            if (verificationViewModel.isSolmeNoEnable() && otpId != null && (!isRedirectAfterLogin && (!isLoggedInFlow || isFromCheckoutQuickLogin) && !profileVia.equalsIgnoreCase("SOCIAL"))) {
                validateAmrOtp(new OTPValidationRequest(getOtpCode(), otpId));
            } else {
                showProgressDialog();
                verificationViewModel.verifyOtp(buildVerifyRequestModel(getOtpCode()), isNewUser, isRedirectAfterLogin, isLoggedInFlow);
            }
        }
    }

    public final void validateAmrOtp(OTPValidationRequest otpValidationRequest) {
        // Collect OTP and validate with ViewModel
        if (verificationViewModel.isOtpValid(buildVerifyRequestModel(getOtpCode()))) {
            showProgressDialog();
            sendOtpValidation(otpValidationRequest);
        }
    }

    /**
     * Ignores a null result; otherwise it navigates first and then closes this screen, the reverse
     * of the order used in handleUserVerified.
     */
    public void onResultReceived(Result result) {
        if (result == null) {
            return;
        }

        hostListener.navigateAfterVerify(false,null);
        hostListener.onBackClicked();

    }

    public final void sendOtpValidation(OTPValidationRequest otpValidationRequest) {
        if (verifyInProgress) return;
        verifyInProgress = true;
        showProgressDialog();
        // otpValidate returns a new LiveData on each call, and this observer is tied to the view
        // lifecycle, so a reply that arrives after the view is destroyed is not delivered.
        loginViewModel.otpValidate(otpValidationRequest).observe(getViewLifecycleOwner(), this::handleOtpValidateResult);
    }

    public final void handleOtpValidateResult(com.solmeno.common.base_response.Result result) {
        hideProgressDialog();
        OtpResponse response = (OtpResponse) result.getData();
        // On success registration is opened and the first-login value saved. Status 200 then
        // verifies the number, 211 switches language and opens the social flow, and any other
        // status stops there.
        if (result.isSuccessful()) {
            verificationViewModel.openRegistration();
            if (response != null) {
                verificationViewModel.saveFirstLogin(response.getFirstLogin());
                if (result.getStatusCode() == 200) {
                    verificationViewModel.skipOnboarding();
                    // The argument phone number is preferred over the user's. For example, a user
                    // code 965 and an argument phone 12345678 give 96512345678.
                    verifyOtp(verificationViewModel.getUser().getcCode() + (StringUtils.isNullOrEmpty(phoneNumber) ? verificationViewModel.getUser().getPhnNo() : phoneNumber));
                } else if (result.getStatusCode() == 211) {
                    verificationViewModel.skipOnboarding();
                    if (verificationViewModel.getUser() != null) {
                        // The language refresh runs only when a user exists, but the social flow
                        // opens in either case.
                        verificationViewModel.onLanguageChanged(PrefManager.getInstance().getLocaleString());
                    }
                    hostListener.openSocialFlow("OTP");
                }
            } else {
                hideProgressDialog();
                showShortToast(result.getMsg());
                verifyInProgress = false;
            }
        } else {
            hideProgressDialog();
            verificationViewModel.onLoyaltyFailure(result.getPelroliaFailureResponse());
            verifyInProgress = false;
        }

    }

    @Override
    public void onFailure(FailureResponse failureResponse) {

    }

    private OTPRequestModel buildOtpRequest(String phoneNumber) {
        // Email mode always uses the stored default dial code and country key and attaches the
        // email. Phone mode prefers the argument code and country and falls back to the stored
        // values. Both modes carry profileVia and the current otpId.
        if (isFromEmail) {
            OTPRequestModel otpRequestModel = new OTPRequestModel(phoneNumber, PrefManager.getInstance().getDefaultDialCode(), PrefManager.getInstance().getCountryKeyOrDefault(), "EMAIL", profileVia, otpId);
            otpRequestModel.setEmail(email);
            return otpRequestModel;
        } else {
            return new OTPRequestModel(phoneNumber, !StringUtils.isNullOrEmpty(countryCode) ? countryCode : PrefManager.getInstance().getDefaultDialCode(),
                    !StringUtils.isNullOrEmpty(countryName) ? countryName : PrefManager.getInstance().getCountryIdOrDefault(), "PHONE", profileVia, otpId);
        }
    }

    private void verifyOtp(String phoneNumber) {
        // The second argument is the constant "OTP", not the typed digits; this call is made only
        // after loginViewModel validation has succeeded with status 200.
        verificationViewModel.verifyAtBrand(buildVerifyRequest(phoneNumber, "OTP"));
    }

    private VerifyAtBrandRequest buildVerifyRequest(String phoneNumber, String otp) {
        return new VerifyAtBrandRequest(phoneNumber, otp);
    }

    public void fillOtpDigits(String otp) {
        // Only an exactly four-character string is used, and anything else is ignored. Each
        // setText runs the watchers, so the fourth one turns the button on before submitOtp checks
        // verifyButtonEnabled.
        if (otp.length() == 4) {
            et1.setText(String.valueOf(otp.charAt(0)));
            et2.setText(String.valueOf(otp.charAt(1)));
            et3.setText(String.valueOf(otp.charAt(2)));
            et4.setText(String.valueOf(otp.charAt(3)));
            et4.setSelection(et4.getText().length());
            submitOtp();
        }
    }

    public void showResendEnabled() {
        // tvResend is null once the view has been unbound; the check keeps this callback from
        // touching released views.
        if (tvResend != null) {
            tvTimer.setText(getString(R.string.didnt_receive_code));
            tvResend.setEnabled(true);
            tvResend.setTextColor(LocaleStrings.builder.forContext(App.getActiveContext()).getColor(R.color.customise_blue));
            // The email link appears only while the screen is still in phone mode, so after
            // switching to email there is no second switch.
            if (!isFromEmail) {
                if (verifyLater) {
                    tvOtpEmail.setText(getString(R.string.verify_later));
                }
                tvOtpEmail.setVisibility(View.VISIBLE);
            }
        }
    }

    public String getDetailMessage(UserModel verifyMessage) {
        // The country code comes from the arguments when that key is present and from the user
        // otherwise, with any plus sign removed; an empty or null code becomes "".
        String cCode = this.getArguments() != null && this.getArguments().containsKey(AppConstants.COUNTRY_CODE) ? this.countryCode : verifyMessage.getcCode();
        String formattedcCode = !StringUtils.isNullOrEmpty(cCode) ? cCode.replace("+", "") : "";
        if (verificationViewModel.isArabicLocale()) {
            // In Arabic the number comes before the code and the plus sign is appended last, so
            // number 12345678 with code 965 gives " message 12345678 965+"; other locales give "
            // message +965 12345678".
            return String.format(Locale.ENGLISH, " %s %s %s" + "+",
                    LocaleStrings.builder.forContext(App.getActiveContext()).getString(R.string.please_enter_the_4_digit_otp_sent_to_your_mobile_number), this.getArguments() != null && this.getArguments().containsKey(AppConstants.PHONE_NUMBER) ? phoneNumber : verificationViewModel.getUser().getNumber(), formattedcCode);
        } else {
            return String.format(Locale.ENGLISH, " %s +%s %s",
                    LocaleStrings.builder.forContext(App.getActiveContext()).getString(R.string.please_enter_the_4_digit_otp_sent_to_your_mobile_number), formattedcCode, this.getArguments() != null && this.getArguments().containsKey(AppConstants.PHONE_NUMBER) ? phoneNumber : verificationViewModel.getUser().getNumber());
        }
    }

    public String buildVerifyMessage(UserModel verifyMessage) {
        String cCode = this.getArguments() != null && this.getArguments().containsKey(AppConstants.COUNTRY_CODE) ? this.countryCode : verifyMessage.getcCode();
        String formattedcCode = !StringUtils.isNullOrEmpty(cCode) ? cCode.replace("+", "") : "";
        // Always produces the Arabic-branch ordering of getDetailMessage, whatever the locale.
        return String.format(Locale.ENGLISH, " %s %s %s" + "+",
                LocaleStrings.builder.forContext(App.getActiveContext()).getString(R.string.please_enter_the_4_digit_otp_sent_to_your_mobile_number), this.getArguments() != null && this.getArguments().containsKey(AppConstants.PHONE_NUMBER) ? phoneNumber : verificationViewModel.getUser().getNumber(), formattedcCode);
    }

    public final void requestLoginOtp() {
        String phnNo;
        // With an argument phone number and a known user, the user's code is stripped from the
        // number; with an argument number and no user, the number is used as it is. Without an
        // argument number, the user's phnNo is used when a user exists and "" when none does.
        if (!StringUtils.isNullOrEmpty(phoneNumber) || verificationViewModel == null || verificationViewModel.getUser() == null) {
            phnNo = !StringUtils.isNullOrEmpty(phoneNumber) ? (verificationViewModel != null && verificationViewModel.getUser() != null) ? formatPhoneNumber(phoneNumber, verificationViewModel.getUser().getcCode()) : phoneNumber : "";
        } else {
            phnNo = verificationViewModel.getUser().getPhnNo();
        }
        // The dial code is always the stored default, and the session flag is false when there is
        // no view model.
        LoginRequest loginRequest = new LoginRequest(PrefManager.getInstance().getDefaultDialCode(), phnNo, verificationViewModel != null && verificationViewModel.isSessionActive());
        loginViewModel.callLoginAPi(loginRequest).observe(getViewLifecycleOwner(), this::handleLoginResponse);
    }

    public final void handleLoginResponse(com.solmeno.common.base_response.Result result) {
        hideProgressDialog();
        LoginResponse response = (LoginResponse) result.getData();
        if (result.isSuccessful()) {
            // A successful reply with no body changes nothing, so resendPending stays set until a
            // failure event clears it.
            if (response != null) {
                resendPending = false;
                otpId = response.getOtpId();
            }
        } else {
            verificationViewModel.onLoyaltyFailure(result.getPelroliaFailureResponse());
        }
    }

    // Strips a leading country code from the number
    private String formatPhoneNumber(String phnNo, String cCode) {
        // A null or empty code returns the number unchanged. The prefix must match exactly, so a
        // code written as +965 does not strip 965 from 96512345678.
        if (!StringUtils.isNullOrEmpty(cCode)) {
            if (phnNo.startsWith(cCode))
                return phnNo.substring(cCode.length());
        }
        return phnNo;

    }

    public void updateDetailText() {
        // In phone mode the styled suffix is "code number" from the arguments when a country code
        // was passed, and from the user otherwise. Email mode shows plain text with the user's
        // email, falling back to the argument email.
        if (!isFromEmail) {
            tvDetail.setText(AppUtils.createSuffixFontSpan(
                    getDetailMessage(verificationViewModel.getUser()),
                    this.getArguments() != null && this.getArguments().containsKey(AppConstants.COUNTRY_CODE)
                            ? countryCode + " " + phoneNumber
                            : verificationViewModel.getUser().getcCode() + " " + verificationViewModel.getUser().getNumber()));
        } else {
            tvDetail.setText(String.format(" %s %s", LocaleStrings.builder.forContext(App.getActiveContext()).getString(R.string.please_enter_the_4_digit_otp_sent_to_your_mobile_number), !StringUtils.isNullOrEmpty(verificationViewModel.getUser().getEmail()) ? verificationViewModel.getUser().getEmail() : email));
        }
    }

    public OTPVerificationRequestModel buildVerifyRequestModel(String code) {
        SavedAddress savedAddress = PrefManager.getInstance().getSavedAddress();
        // A saved store takes priority over a saved address. When neither exists, storeId and
        // storeAddressType keep whatever values the last call left in these fields.
        if (savedAddress != null && savedAddress.getStore() != null) {
            storeId = savedAddress.getStore().getId();
            storeAddressType = savedAddress.getStore().getAddressType();
        } else if (savedAddress != null && savedAddress.getAddress() != null) {
            storeId = savedAddress.getAddress().getId();
            storeAddressType = savedAddress.getAddress().getAddressType();
        }
        // The argument country is used when present, otherwise the stored country id; the two
        // zeros are fixed values passed on every request.
        return new OTPVerificationRequestModel(code, 0, !StringUtils.isNullOrEmpty(countryName) ? countryName : PrefManager.getInstance().getCountryIdOrDefault(), 0, otpId, profileVia, storeId, storeAddressType, PrefManager.getInstance().isSavedUserConsent());
    }

    public final void startCountdown() {
        // Stopping first guarantees at most one Timer, so a restart never makes two timers
        // decrement the count.
        stopCountdown(); // ensure no duplicate timers

        countdownTimer = new Timer();

        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                // TimerTask runs on the Timer's own thread, so each tick is posted to the UI
                // thread before it touches views or the shared count.
                hostActivity.runOnUiThread(() -> updateCountdown());
            }

            private void updateCountdown() {
                // Fragment may be detached when timer fires
                if (getActivity() == null || getView() == null || countdownTimer == null) {
                    return;
                }

                // The count never drops below zero, even if an extra tick arrives after it reaches
                // zero.
                if (countdownSeconds > 0) countdownSeconds--;

                if (tvTimer != null) {
                    tvTimer.setText(
                            String.format(Locale.ENGLISH,
                                    LocaleStrings.builder.forContext(App.getActiveContext()).getString(R.string.timer_format), StringUtils.formatSeconds(countdownSeconds))
                    );
                }

                if (countdownSeconds == 0) {
                    stopCountdown();
                    showResendEnabled();
                }
            }
        }, 0, 1000);
    }

    public void stopCountdown() {
        // Cancels and clears the timer; calling it again when no timer is running does nothing.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    private void handleVerifyFailure(Event<FailureResponse> event) {
        if (event != null && !event.isAlreadyHandled()) {
            hideProgressDialog();
            // Codes 101 and 102 show their message in a long toast and log a verification failure;
            // every other code goes to handleFailure.
            if (102 != event.peekContent().getCode() && 101 != event.peekContent().getCode()) {
                handleFailure(event.getData());
            } else {
                showLongToast(event.getData().getMessage());
                verificationViewModel.logAnalyticsLogin(isFromEmail ? "EmailIDVerification" : "PhoneNumberVerification", "OTPVerification", "ClickOnVerify", StringUtils.isNullOrEmpty(email) ? "New" : "Existing", "Failure", null);
            }
            // A failure during a pending resend stops the countdown and shows the resend link at
            // once, so a new attempt can be made without waiting.
            if (resendPending) {
                stopCountdown();
                showResendEnabled();
                resendPending = false;
            }
        }
        // Runs even for null or already handled events, so any failure event hides the progress
        // dialog and allows another validation.
        hideProgressDialog();
        verifyInProgress = false;

    }

    /**
     * onBackClicked, which this fragment calls on the host, is not declared here and so comes from
     * ParentCallbacks.
     */
    public interface OtpHost extends ParentCallbacks {
        void navigateAfterVerify(boolean isNewUser,String countryName);

        void openSocialFlow(String keyOtp);

        void navigateAfterLogin(UserModel userModel, boolean termsAccepted);

        void openEmailVerification(OTPRequestModel otpRequestModel, String email);

        void addLoyaltyNumber(LoyaltyAddNumberRequest number);
    }

}
