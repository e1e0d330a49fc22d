package com.sydevan.me.ui.onboarding.profilecreation;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.api.model.config.VALIDATION;
import com.torlevex.api.model.config.ValidationError;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.UserModel;

import java.util.List;

import app.common.BaseFragment;
import app.common.ConfigManager;
import app.common.LoginViewModel;
import app.core.common.shared.base.support.ProfileViewModel;

/**
 * The profile form: name, e-mail and mobile number. Creates the profile of a newly signed-in user
 * (argument "PROFILE_VIA" says how it came: "OTP", "SOCIAL"), or edits the profile ("isForEdit").
 * Each field is checked as the user leaves it and all on save; a saved profile whose number is
 * not yet verified gets a code first. Brands extend it with their view models
 * (setupViewModelAndObservers) and the way they fill the form (populateUser).
 */
public class CreateProfileFragment extends BaseFragment {

    /** The host's side of the profile form. */
    public interface CreateProfileHost {
        void onOtpSentRequest(String phoneNumber, boolean isFromCheckout, boolean hasProfile, boolean onboardingFlag, boolean isFromEmail, String otpId, String email, boolean verifyLater, String profileVia, boolean isFromCheckoutQuickLog);

        void navigateAfterLogin(UserModel userModel, boolean hasProfile);

        void navigateToProfile(boolean stayOnPage);

        void onBackRequested();

        /**
         * Opens the OTP screen for the code sent to the profile's number. An empty phoneNumber
         * leaves the number out of the OTP screen's arguments, so a verified user is signed in
         * from there; the number, dial code and name shown come from the sign-in's user.
         */
        default void openOtpVerification(String phoneNumber, boolean isFromCheckout, String countryCode, String mobileNumber,
                                         String fullName, String otpId, String email, boolean verifyLater, String profileVia,
                                         boolean isFromCheckoutQuickLogin) {
            onOtpSentRequest(phoneNumber, isFromCheckout, true, false, false, otpId, email, verifyLater, profileVia, isFromCheckoutQuickLogin);
        }
    }

    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.tv_save)
    protected TextView tvSave;
    @BindView(R.id.login_view)
    protected View loginView;
    @BindView(R.id.tv_or)
    protected TextView tvOr;
    @BindView(R.id.tv_fill_details)
    protected TextView tvFillDetails;
    @BindView(R.id.tv_detail)
    protected TextView tvDetail;
    @BindView(R.id.tl_name)
    protected TextInputLayout tlName;
    @BindView(R.id.et_name)
    protected EditText etName;
    @BindView(R.id.tl_email)
    protected TextInputLayout tlEmail;
    @BindView(R.id.et_email)
    protected EditText etEmail;
    @BindView(R.id.iv_flag)
    protected ImageView ivFlag;
    @BindView(R.id.tv_country_code)
    protected TextView tvCountryCode;
    @BindView(R.id.iv_drop_down)
    protected ImageView ivDropDown;
    @BindView(R.id.tl_mobile_number)
    protected TextInputLayout tlMobileNumber;
    @BindView(R.id.et_mobile_number)
    protected EditText etMobileNumber;
    @BindView(R.id.cb)
    protected CheckBox cb;
    @BindView(R.id.tv_log_me_in)
    protected TextView tvLogMeIn;
    @BindView(R.id.bt_save)
    protected Button btSave;

    protected CreateProfileHost host;
    protected UserModel currentUser;
    protected boolean forEdit;
    /** Opened for a calling screen (e.g. checkout), which may keep the user signed in. */
    protected boolean editMode;
    protected boolean verifyLater;
    protected String profileVia;
    protected String screen;
    protected ProfileViewModel profileViewModel;
    protected LoginViewModel sharedViewModel;
    protected List cartItems;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (CreateProfileHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            forEdit = getArguments().getBoolean("isForEdit");
            profileVia = getArguments().getString("PROFILE_VIA");
            verifyLater = getArguments().getBoolean("VERIFY_LATER");
            screen = getArguments().getString("screen");
        }
        editMode = screen != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setText(forEdit ? R.string.edit_profile_title : R.string.create_profile_title);
        tvCountryCode.setText(PrefManager.getInstance().getDefaultDialCode());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewModelAndObservers();
        if (!sharedViewModel.isSocialEnabled()) {
            loginView.setVisibility(View.GONE);
            tvOr.setVisibility(View.GONE);
        }
        sharedViewModel.getOtpSentResult().observe(getViewLifecycleOwner(), event -> hideProgressDialog());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onPolicyReturn();
            }
        };
        etName.addTextChangedListener(watcher);
        etEmail.addTextChangedListener(watcher);
        etMobileNumber.addTextChangedListener(watcher);
        onPolicyReturn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /** Where brands create their view models and observe them; the form needs both. */
    public void setupViewModelAndObservers() {
    }

    /** Fills the form from the user. */
    public void populateUser(UserModel user) {
        if (user == null) {
            return;
        }
        currentUser = user;
        etName.setText(user.getName());
        if (user.getcCode() != null && !user.getcCode().isEmpty()) {
            tvCountryCode.setText(user.getcCode());
        }
        etEmail.setText(user.getEmail());
        etMobileNumber.setText(user.getPhnNo());
    }

    /** Back on top (a page over it closed, or a field changed): the save state follows the form. */
    public void onPolicyReturn() {
        if (profileViewModel != null && etName != null) {
            profileViewModel.setUserDetails(text(etMobileNumber), text(etEmail), text(etName));
        }
    }

    /** Checks the field the user is leaving. */
    public void validateField(View field) {
        if (field == null || profileViewModel == null) {
            return;
        }
        if (field == etEmail) {
            profileViewModel.validateEmail(text(etEmail));
        } else if (field == etMobileNumber) {
            profileViewModel.validatePhone(text(etMobileNumber));
        } else if (field == etName) {
            profileViewModel.validateName(text(etName));
        }
    }

    public void showEmailError(Event<ValidationError> validationErrorEvent) {
        ValidationError error = validationErrorEvent.getData();
        tlEmail.setError(error == null ? null : getValidationMessage(error));
    }

    /** The config's text for an e-mail error, or the app's own when the config has none. */
    public String getValidationMessage(ValidationError error) {
        BaseResponse<ConfigModel> config = ConfigManager.Companion.getInstance().getLocalization();
        VALIDATION texts = config == null || config.getData() == null || config.getData().getErrorMessages() == null
                ? null : config.getData().getErrorMessages().getVALIDATION();
        if (error == ValidationError.EMPTY_DATA) {
            return texts != null && texts.getEMPTYEMAIL() != null ? texts.getEMPTYEMAIL() : getString(R.string.empty_email);
        }
        return texts != null && texts.getINVALIDEMAIL() != null ? texts.getINVALIDEMAIL() : getString(R.string.invalid_email);
    }

    public void enableSaveButton() {
        btSave.setEnabled(true);
        tvSave.setEnabled(true);
    }

    public void disableSaveButton() {
        btSave.setEnabled(false);
        tvSave.setEnabled(false);
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.bt_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            host.onBackRequested();
        } else {
            showProgressDialog();
            profileViewModel.saveProfile(text(etMobileNumber), text(etEmail), text(etName),
                    tvCountryCode.getText().toString(), profileVia);
        }
    }

    /**
     * The saved profile: kept as the signed-in user. A number not yet verified gets a code (the
     * OTP screen follows); otherwise an edit goes back to the profile and a new profile signs in.
     */
    public void handleResult(Result<UserModel> result) {
        if (result == null) {
            return;
        }
        if (!result.isSuccessful()) {
            handleFailure(result.getFailureResponse());
            return;
        }
        UserModel user = result.getData();
        sharedViewModel.storeUser(user);
        sharedViewModel.setUser(user);
        if (user.getPhnVerified() != 1) {
            showProgressDialog();
            sharedViewModel.requestPhoneOtp(new OTPRequestModel(user.getPhnNo(), user.getcCode(),
                    PrefManager.getInstance().getCountryIdOrDefault(), "PHONE", "OTP", null), CreateProfileFragment.class.getSimpleName());
        } else if (forEdit) {
            host.navigateToProfile(false);
        } else {
            host.navigateAfterLogin(user, true);
        }
    }

    private static String text(EditText field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }
}
