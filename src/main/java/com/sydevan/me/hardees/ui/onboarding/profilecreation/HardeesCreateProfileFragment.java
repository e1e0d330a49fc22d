/*
 * Fills and locks the profile-creation form from a user model and wires it to two view models: a
 * login view model scoped to the activity and a profile view model scoped to this fragment.
 * setupViewModelAndObservers creates both and fills the form. It then subscribes handlers that
 * turn validation, save-state, result, failure and OTP events into field errors, button state,
 * toasts and navigation. populateUser can run up to three times in one setup (shared user, edit
 * mode, social sign-up). Each later call that passes its empty-user check overrides the view state
 * it touches. A successful OTP request moves the user on to OTP verification, using the phone
 * details held by the login view model.
 */
package com.sydevan.me.hardees.ui.onboarding.profilecreation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment;
import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment;
import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.ValidationError;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.UserModel;

import java.util.List;
import java.util.Locale;

import app.common.BaseFragment;
import app.common.ConfigManager;
import app.common.LoginViewModel;
import app.common.ViewModelFactory;
import app.core.common.shared.base.support.ProfileViewModel;
import app.common.LoginNavigator;
import app.common.ServiceLocator;
import app.common.StringUtils;

public class HardeesCreateProfileFragment extends CreateProfileFragment {

    /**
     * Tick image bound by the companion binding class; populateUser always hides it once it gets
     * past its empty-user check.
     */
    @BindView(R.id.iv_green_tick)
    AppCompatImageView ivGreenTick;

    /**
     * Packs the profile source, the verify-later flag and the screen name into the argument bundle
     * under fixed string keys.
     */
    public static HardeesCreateProfileFragment newInstance(String profileVia, boolean verifyLater, String screen) {
        Bundle args = new Bundle();
        args.putString("PROFILE_VIA", profileVia);
        args.putBoolean("VERIFY_LATER", verifyLater);
        args.putString("screen", screen);
        HardeesCreateProfileFragment fragment = new HardeesCreateProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes the same keys as newInstance plus "isForEdit", and returns the fragment typed as
     * BaseFragment.
     */
    public static BaseFragment newInstanceForEdit(boolean forEdit, String profileVia, boolean verifyLater, String screen) {
        Bundle args = new Bundle();
        args.putBoolean("isForEdit", forEdit);
        args.putString("PROFILE_VIA", profileVia);
        args.putBoolean("VERIFY_LATER", verifyLater);
        args.putString("screen", screen);
        HardeesCreateProfileFragment fragment = new HardeesCreateProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void populateUser(UserModel user) {

        // && binds tighter than ||, so this returns when the user is null or when both number and
        // email are empty, and the form keeps whatever it showed before.
        if (user == null || TextUtils.isEmpty(user.getNumber()) && TextUtils.isEmpty(user.getEmail()))
            return;
        currentUser = user;
        etEmail.setText(user.getEmail());
        etName.setText(user.getName());
        etMobileNumber.setText(user.getPhnNo());
        tlMobileNumber.setHelperText("");
        // A null or empty country code falls back to the stored default dial code, so a cCode of
        // "" shows the default prefix instead of a blank one.
        tvCountryCode.setText(user.getcCode() == null || user.getcCode().length() == 0 ? PrefManager.getInstance().getDefaultDialCode() : user.getcCode());
        ivGreenTick.setVisibility(View.GONE);

        // A verified phone locks the country picker and the number field, and marks the number
        // with a check on the end side.
        if (user.getPhnVerified() == 1) { //Number Verified
            ivFlag.setClickable(false);
            tvCountryCode.setClickable(false);
            etMobileNumber.setEnabled(false);
            ivDropDown.setVisibility(View.GONE);
            ivDropDown.setClickable(false);
            etMobileNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_green_checkbox, 0);
        }

        // This runs after the phone branch, and enables the number field only when the phone is
        // not verified. Only the forEdit block below can disable it again.
        if (user.getEmailVerified() == 1) {  //Email Verified
            ivFlag.setClickable(false);
            tvCountryCode.setClickable(false);
            etMobileNumber.setEnabled(user.getPhnVerified() != 1);
            ivDropDown.setVisibility(View.GONE);
            ivDropDown.setClickable(false);
            if (!StringUtils.isEmpty(user.getEmail()))
                ivGreenTick.setVisibility(View.GONE);
            etEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_green_checkbox, 0);

            // tick goes on the start side for the configured language
            if (Locale.getDefault().getLanguage().equalsIgnoreCase(ConfigManager.Companion.getInstance().getRtlLanguageCode()))
                etEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_green_checkbox, 0, 0, 0);
        }

        // The check goes on the end side, except in the RTL language, which keeps the start side
        // set just above.
        if (!TextUtils.isEmpty(user.getEmail()) && user.getEmailVerified() == 1) {
            etEmail.setEnabled(false);
            if (!Locale.getDefault().getLanguage().equalsIgnoreCase(ConfigManager.Companion.getInstance().getRtlLanguageCode()))
                etEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_green_checkbox, 0);
        }

        // A non-empty medium together with an email locks the email field even when the email is
        // not verified.
        if (user.getMedium() != null && !user.getMedium().isEmpty() && !TextUtils.isEmpty(user.getEmail())) {
            etEmail.setEnabled(false);
            ivGreenTick.setVisibility(View.GONE);
        }

        // In edit mode for a non-guest user (guest flag 0), phone and email are locked whatever
        // the verified flags say, overriding the enabled state set above; in the RTL language the
        // number's check moves to the start side.
        if (forEdit && PrefManager.getInstance().getGuestFlag() == 0) {
            ivFlag.setClickable(false);
            tvCountryCode.setClickable(false);
            etMobileNumber.setEnabled(false);
            ivDropDown.setVisibility(View.GONE);
            ivDropDown.setClickable(false);
            etMobileNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_green_checkbox, 0);
            if (Locale.getDefault().getLanguage().equalsIgnoreCase(ConfigManager.Companion.getInstance().getRtlLanguageCode()))
                etMobileNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_green_checkbox, 0, 0, 0);

            etEmail.setEnabled(false);
            ivGreenTick.setVisibility(View.GONE);
        }

        // Copies phone, email and name into the profile view model, so profileViewModel must be
        // assigned before this method is called.
        profileViewModel.setUserDetails(user.getPhnNo(), user.getEmail(), user.getName());
    }

    @Override
    public void setupViewModelAndObservers() {

        // The parent setup runs first, then sharedViewModel and profileViewModel are assigned
        // here, overwriting any values the parent left in them.
        super.setupViewModelAndObservers();

        ViewModelFactory loginViewModelFactory = new ViewModelFactory(new LoginNavigator(ServiceLocator.getInstance()));
        ViewModelFactory profileViewModelFactory = new ViewModelFactory(new LoginNavigator(ServiceLocator.getInstance()));

        // Scoping to the activity gives every fragment of that activity the same login view model,
        // so its user and phone details carry across screens; the profile view model below lives
        // only as long as this fragment.
        sharedViewModel =  new ViewModelProvider(getActivity(), loginViewModelFactory).get(LoginViewModel.class);
        sharedViewModel.captureCurrentScreen(getActivity(), OnBoardingFragment.class.getSimpleName());
        profileViewModel =  new ViewModelProvider(this, profileViewModelFactory).get(ProfileViewModel.class);

        // Must come after the profileViewModel assignment, because populateUser ends by writing
        // into it.
        populateUser(sharedViewModel.getUser());

        sharedViewModel.getFailureResponseLiveData()
                .observe(getViewLifecycleOwner(), failureResponseEvent -> {
                    // Null or already-handled events are skipped, so a value that LiveData
                    // delivers again on re-observe does not show the same failure twice.
                    if (failureResponseEvent != null && !failureResponseEvent.isAlreadyHandled()) {
                        hideProgressDialog();
                        handleFailure(failureResponseEvent.getData());
                    }
                });


        sharedViewModel.getOtpSentResult()
                .observe(getViewLifecycleOwner(), otpResponseDataEvent -> onOtpSent(otpResponseDataEvent));

        profileViewModel.getEmailValidation().observe(getViewLifecycleOwner(), validationErrorEvent -> showEmailError(validationErrorEvent));

        // Phone errors go straight onto the mobile number layout, and that field takes focus.
        profileViewModel.getPhoneValidation().observe(getViewLifecycleOwner(), validationErrorEvent -> {
            tlMobileNumber.setError(validationErrorEvent.getData());
            tlMobileNumber.requestFocus();
        });

        profileViewModel.getNameValidation().observe(getViewLifecycleOwner(), validationErrorEvent -> showNameError(validationErrorEvent));

        // The save-button state goes through onVerificationResult, which also hides the progress
        // dialog.
        profileViewModel.getSaveButtonState().observe(getViewLifecycleOwner(), isVerificationSuccessful -> onVerificationResult(isVerificationSuccessful));

        profileViewModel.getFocusFields().observe(getViewLifecycleOwner(), focusFieldEvent -> focusEditFields(focusFieldEvent));


        profileViewModel.getProfileResult().observe(getViewLifecycleOwner(), resultEvent -> onResultReceived(resultEvent));

        profileViewModel.getRequestFailure().observe(getViewLifecycleOwner(), failureResponse -> onRequestFailed(failureResponse));

        profileViewModel.getFailureResponseLiveData()
                .observe(getViewLifecycleOwner(), failureResponseEvent -> onErrorCodeReceived(failureResponseEvent));


        // Edit mode refills the form from the profile view model's user, overriding the shared
        // user's values wherever that call gets past its empty check.
        if (forEdit)
            populateUser(profileViewModel.getUserModel());

        // When editMode is set and no one is logged in, the checkbox and the log-me-in text are
        // shown.
        if (editMode && !profileViewModel.isLoggedIn()) {
            cb.setVisibility(View.VISIBLE);
            tvLogMeIn.setVisibility(View.VISIBLE);
        }

        // Social sign-up (profileVia "SOCIAL" in any case) hides the other login options, shows
        // the detail text and btSave in place of tvSave, and fills the form from the profile view
        // model's user.
        if(profileVia != null && profileVia.equalsIgnoreCase("SOCIAL")) {
            loginView.setVisibility(View.GONE);
            tvOr.setVisibility(View.GONE);
            tvFillDetails.setVisibility(View.GONE);
            tvDetail.setVisibility(View.VISIBLE);
            btSave.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.GONE);
            populateUser(profileViewModel.getUserModel());
        }

        // Cart items from the local repository are kept in cartItems through setItems for as long
        // as the view lifecycle lasts.
        ServiceLocator.getInstance().getLocalRepository().getCartItems().observe(getViewLifecycleOwner(), this::setItems);

    }

    /**
     * Every failure event hides the progress dialog, but only code 104 shows its message as a
     * short toast.
     */
    public final void onErrorCodeReceived(Event<FailureResponse> event) {
        hideProgressDialog();
        if (event.peekContent().getCode() == 104){
            showShortToast(event.peekContent().getMessage());
        }
    }

    public final void onRequestFailed(FailureResponse failureResponse) {
        hideProgressDialog();
    }

    /**
     * Hides the dialog before handing the result to the inherited handleResult.
     */
    public final void onResultReceived(Event<Result<UserModel>> resultEvent) {
        hideProgressDialog();
        handleResult(resultEvent.getData()
        );
    }

    /**
     * Runs only for a non-null, unhandled event whose value is true; it validates email, mobile
     * number and name in that order, then opens the keyboard.
     */
    public final void focusEditFields(Event<Boolean> focusFieldEvent) {
        if (focusFieldEvent != null
                && !focusFieldEvent.isAlreadyHandled()
                && focusFieldEvent.getData()
        ) {
            validateField(etEmail);
            validateField(etMobileNumber);
            validateField(etName);
            showKeyboard();
        }
    }

    /**
     * true enables the save button and false disables it; the dialog is hidden in both cases.
     */
    public final void onVerificationResult(Boolean isVerificationSuccessful) {
        hideProgressDialog();
        if (isVerificationSuccessful)
            enableSaveButton();
        else
            disableSaveButton();
    }

    public final void showNameError(Event<String> event) {
        tlName.setError(event.getData());
        tlName.requestFocus();
    }

    /**
     * Handled events are skipped. An event with no content means the email passed, so it gets the
     * green check; otherwise the layout shows the message from getValidationMessage, an alert icon
     * replaces the check and the field takes focus.
     */
    @Override
    public void showEmailError(Event<ValidationError> validationErrorEvent) {
        if (validationErrorEvent.isAlreadyHandled())
            return;

        if (validationErrorEvent.getData() == null) {
            etEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_green_checkbox, 0);
        } else {
            tlEmail.setError(getValidationMessage(validationErrorEvent.peekContent()));
            etEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_email_alert, 0);
            tlEmail.requestFocus();
        }

    }

    /**
     * Navigates only for an unhandled event whose result carries a non-empty otpid; country code,
     * phone number and name come from the shared login view model, while the otpid and email come
     * from the response.
     */
    public final void onOtpSent(Event<Result<OtpResponseData>> otpResponseDataEvent) {
        if (!otpResponseDataEvent.isAlreadyHandled()) {
            hideProgressDialog();

            Result<OtpResponseData> data;
            data = otpResponseDataEvent.getData();

            if (data != null && data.getData() != null
                    && !StringUtils.isEmpty(data.getData().getOtpid())) {
                host.openOtpVerification("", editMode, sharedViewModel.getCountryCode()
                        , sharedViewModel.getPhoneNumber()
                        , sharedViewModel.getFullName(), data.getData().getOtpid(), data.getData().getEmail(), verifyLater, "OTP", false);
            }
        }
    }

    /**
     * Stores the given list as it is, replacing any earlier one.
     */
    public final void setItems(List items) {
        this.cartItems = items;
    }

}
