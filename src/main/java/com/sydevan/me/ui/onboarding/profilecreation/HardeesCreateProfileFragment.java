/*
 * Fills and locks the profile form from a user record, and wires up the two view models that feed
 * it. setupViewModelAndObservers looks up or creates an activity-scoped OnBoardingViewModel and a
 * fragment-scoped CreateProfileViewModel by hand. It then shows the onboarding user and subscribes
 * the form's handlers to validation, error and cart live data. showUserDetails fills the fields
 * and disables phone, country code and email when the record marks them verified, when they came
 * through a medium, or when editing in login mode 0. It can run up to three times per setup, and
 * later calls overwrite the fields with the profile model's own user.
 */
package com.sydevan.me.ui.onboarding.profilecreation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.sydevan.me.R;
import com.sydevan.me.data.model.Event;
import com.sydevan.me.data.model.UserModel;
import com.sydevan.me.data.model.ValidationError;

import java.util.Locale;

import app.core.common.support.shared.util.AppComponent;
import app.core.common.support.shared.util.CreateProfileViewModel;
import app.core.common.support.shared.util.OnBoardingViewModel;
import app.core.common.support.shared.util.ProfileViewModelFactory;
import app.core.common.support.shared.util.SessionManager;
import app.core.common.support.shared.util.StringUtils;
import app.core.common.support.shared.util.TextUtils2;
import app.core.common.support.shared.util.ViewModelBase;
import app.core.common.support.shared.util.ViewModelDependencies;
import app.core.common.support.shared.util.ViewModelFactory;
import app.core.common.support.shared.util.ViewModelStore;
import app.core.common.support.shared.util.ViewUtils;

public class HardeesCreateProfileFragment extends CreateProfileFragment {
    /**
     * Used both as the empty-length test for the country code and as the login mode value that
     * locks the form while editing.
     */
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.iv_green_tick)
    public AppCompatImageView ivGreenTick;

    /**
     * The argument keys must match the ones read back from getArguments; a mismatched key silently
     * yields the Bundle default, null or false.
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

    @Override
    public void showUserDetails(UserModel data) {
        // Null records, and records with neither number nor email, are ignored, so the form keeps
        // whatever it already shows.
        if (data != null && (!TextUtils.isEmpty(data.getNumber()) || !TextUtils.isEmpty(data.getEmail()))) {
            userModel = data;
            etEmail.setText(data.getEmail());
            etName.setText(data.getName());
            etMobileNumber.setText(data.getPhnNo());
            tlMobileNumber.setHelperText("");
            // Falls back to the session country code when the record's code is null or empty; a
            // code of "" therefore displays the session's code.
            tvCountryCode.setText(data.getcCode() == null || data.getcCode().length() == DEFAULT_VALUE ? SessionManager.getInstance().getCountryCode() : data.getcCode());
            // The tick starts hidden and is shown again only by the email-verified, medium or
            // edit-mode branches below.
            ivGreenTick.setVisibility(View.GONE);
            // A phone flag of exactly 1 freezes the number and the country picker and marks the
            // number with a check.
            if (data.getPhnVerified() == 1) {
                ivFlag.setClickable(false);
                tvCountryCode.setClickable(false);
                etMobileNumber.setEnabled(false);
                ivDropDown.setVisibility(View.GONE);
                ivDropDown.setClickable(false);
                etMobileNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_green_checkbox, 0);
                // For an Arabic locale the check moves from the end slot to the start slot.
                if (Locale.getDefault().getLanguage().equalsIgnoreCase("Ar")) {
                    etMobileNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_green_checkbox, 0, 0, 0);
                }
            }
            if (data.getEmailVerified() == 1) {
                ivFlag.setClickable(false);
                tvCountryCode.setClickable(false);
                // The country picker is locked here too, but the number stays editable unless the
                // phone is also verified.
                etMobileNumber.setEnabled(data.getPhnVerified() != 1);
                ivDropDown.setVisibility(View.GONE);
                ivDropDown.setClickable(false);
                if (!TextUtils2.isEmpty(data.getEmail()))
                    ivGreenTick.setVisibility(View.VISIBLE);

                etEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_green_checkbox, 0);
                if (Locale.getDefault().getLanguage().equalsIgnoreCase("Ar"))
                    etEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_green_checkbox, 0, 0, 0);
            }
            // Email is only disabled when it is both verified and non-empty; for non-Arabic
            // locales this re-applies the end check already set above.
            if (!TextUtils.isEmpty(data.getEmail()) && data.getEmailVerified() == 1) {
                etEmail.setEnabled(false);
                if (!Locale.getDefault().getLanguage().equalsIgnoreCase("Ar"))
                    etEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_green_checkbox, 0);
            }
            // A non-empty medium together with an email locks the email and shows the tick even
            // when the email is not marked verified.
            if (data.getMedium() != null && !data.getMedium().isEmpty() && !TextUtils.isEmpty(data.getEmail())) {
                etEmail.setEnabled(false);
                ivGreenTick.setVisibility(View.VISIBLE);
            }
            // While editing in login mode 0, phone and email are both locked regardless of the
            // verification flags.
            if (isEditProfile && SessionManager.getInstance().getLoginMode() == DEFAULT_VALUE) {
                ivFlag.setClickable(false);
                tvCountryCode.setClickable(false);
                etMobileNumber.setEnabled(false);
                ivDropDown.setVisibility(View.GONE);
                ivDropDown.setClickable(false);
                etMobileNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_green_checkbox, 0);
                if (Locale.getDefault().getLanguage().equalsIgnoreCase("Ar"))
                    etMobileNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_green_checkbox, 0, 0, 0);
                etEmail.setEnabled(false);
                ivGreenTick.setVisibility(View.VISIBLE);
            }
            // Runs for every accepted record after the view updates, so the view model holds the
            // same phone, email and name the form shows.
            createProfileViewModel.setUserDetails(data.getPhnNo(), data.getEmail(), data.getName());
        }
    }

    @Override
    public void showEmailValidation(Event<ValidationError> emailValidation) {
        // A null payload means the email passed, so only the green end icon is shown. Otherwise
        // the error text, alert icon and focus make the problem visible.
        if (emailValidation.getData() == null) {
            tlEmail.setEndIconDrawable(R.drawable.ic_green_checkbox);
        } else {
            tlEmail.setError(getErrorMessage(emailValidation.peekContent()));
            tlEmail.setEndIconDrawable(R.drawable.ic_email_alert);
            tlEmail.requestFocus();
        }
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
    public void setupViewModelAndObservers() {
        // Both factories are built from the same AppComponent dependencies; the first serves the
        // onboarding model and the second the profile model.
        ViewModelFactory viewModelFactory = new ViewModelFactory(new ViewModelDependencies(AppComponent.getInstance()));
        ProfileViewModelFactory profileViewModelFactory =
                new ProfileViewModelFactory(new ViewModelDependencies(AppComponent.getInstance()));

        // Reuse the ViewModel stored under the default key, or create and store a new one
        ViewModelStore activityStore = getActivity().getViewModelStore();
        String onBoardingName = OnBoardingViewModel.class.getCanonicalName();
        if (onBoardingName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the canonical name behind the ViewModelProvider default-key prefix, so any
        // lookup with that key in the activity store shares this instance.
        String onBoardingKey = StringUtils.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", onBoardingName);
        ViewModelBase onBoardingModel = activityStore.map.get(onBoardingKey);
        // An existing instance of the right type is reused and only passed to the factory's
        // requery hook. A missing or wrongly typed entry is replaced by a new one.
        if (OnBoardingViewModel.class.isInstance(onBoardingModel)) {
            if ((Object) viewModelFactory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) viewModelFactory).onRequery(onBoardingModel);
            }
        } else {
            onBoardingModel = (Object) viewModelFactory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) (Object) viewModelFactory).create(onBoardingKey, OnBoardingViewModel.class)
                    : viewModelFactory.create(OnBoardingViewModel.class);
            // Storing the new model evicts whatever held the key, and that old model is cleared
            // before it is dropped.
            ViewModelBase previousOnBoarding = activityStore.map.put(onBoardingKey, onBoardingModel);
            if (previousOnBoarding != null) {
                previousOnBoarding.onCleared();
            }
        }
        // The cast is safe only because the branches above guarantee an OnBoardingViewModel under
        // the key.
        onBoardingViewModel = (OnBoardingViewModel) onBoardingModel;
        onBoardingViewModel.captureCurrentScreen(getActivity(), "OnBoardingFragment");

        // The profile model lives in the fragment's own store rather than the activity's, using
        // the same reuse-or-create steps.
        ViewModelStore fragmentStore = getViewModelStore();
        String createProfileName = CreateProfileViewModel.class.getCanonicalName();
        if (createProfileName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String createProfileKey = StringUtils.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", createProfileName);
        ViewModelBase createProfileModel = fragmentStore.map.get(createProfileKey);
        if (CreateProfileViewModel.class.isInstance(createProfileModel)) {
            if ((Object) profileViewModelFactory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) profileViewModelFactory).onRequery(createProfileModel);
            }
        } else {
            createProfileModel = (Object) profileViewModelFactory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) (Object) profileViewModelFactory).create(createProfileKey, CreateProfileViewModel.class)
                    : profileViewModelFactory.create(CreateProfileViewModel.class);
            ViewModelBase previousCreateProfile = fragmentStore.map.put(createProfileKey, createProfileModel);
            if (previousCreateProfile != null) {
                previousCreateProfile.onCleared();
            }
        }
        createProfileViewModel = (CreateProfileViewModel) createProfileModel;

        // The onboarding user is shown first; showUserDetails ignores it if it is null or has no
        // number or email.
        showUserDetails(onBoardingViewModel.user);
        // Failures from both models go to the same handler, encounteredAnException.
        onBoardingViewModel.getFailureResponseLiveData().observe(this, this::encounteredAnException);
        onBoardingViewModel.serverErrorLiveData.observe(this, this::parseErrorResponseErrorFromServer);
        createProfileViewModel.mobileNumberValidation.observe(this, this::showMobileNumberValidation);
        createProfileViewModel.emailValidation.observe(this, this::showEmailValidation);
        createProfileViewModel.nameValidation.observe(this, this::showPersonAndFName);
        createProfileViewModel.emailVerificationSuccess.observe(this, this::showEmailVerificationSuccess);
        createProfileViewModel.phoneNumberExists.observe(this, this::checkPhoneNumberExists);
        createProfileViewModel.invalidCountryCode.observe(this, this::showInvalidCCodeError);
        createProfileViewModel.canCheckEmail.observe(this, this::canCheckEmail);
        createProfileViewModel.getFailureResponseLiveData().observe(this, this::encounteredAnException);
        // In edit mode the profile model's own user overwrites the fields filled from the
        // onboarding user.
        if (isEditProfile) {
            showUserDetails(createProfileViewModel.getUserModel());
        }
        // The log-me-in checkbox and label appear only when requested and when no user is logged
        // in yet.
        if (showLogMeIn) {
            if (!createProfileViewModel.repository.dataManager.preferences.isLoggedIn()) {
                cb.setVisibility(View.VISIBLE);
                tvLogMeIn.setVisibility(View.VISIBLE);
            }
        }
        // A type of "social" in any letter case hides the alternative login options, switches to
        // the save button and create-profile title, and reloads the profile model's user.
        if (type != null && type.equalsIgnoreCase("SOCIAL")) {
            loginView.setVisibility(View.GONE);
            tvOr.setVisibility(View.GONE);
            tvFillDetails.setVisibility(View.GONE);
            tvDetail.setVisibility(View.VISIBLE);
            btSave.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.GONE);
            ViewUtils.setText(R.string.create_profile, tvTitle);
            showUserDetails(createProfileViewModel.getUserModel());
        }
        // Cart updates from the app-wide cart repository are routed to addItemToCartSuccess for as
        // long as this fragment observes.
        AppComponent.getInstance().cartRepository.getCartUiDtoLiveData().observe(this, this::addItemToCartSuccess);
    }
}
