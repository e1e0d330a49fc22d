/*
 * Presents a prize-draw entry form with name, email, mobile number and invoice code fields, and
 * submits it. Each field is checked live against rules taken from stored server configuration.
 * onViewCreated sets up preferences, view models, observers and text watchers in a fixed order.
 * Every watcher, and the terms checkbox toggle, ends in checkForSubmitButton, which enables the
 * submit button only when all rules pass. A logged-in user's form is posted directly through
 * hitPostForm; a guest is first sent an OTP and, on a valid OTP id, is handed to an onboarding
 * screen that receives the typed form data. The phone-number hint picker can fill the mobile
 * field, and its result returns through onActivityResult under request code 1005.
 */
package com.sydevan.me.ui.home.luckydraw;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.sydevan.me.R;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.luckydraw.LuckyDrawPostRequest;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.torlevex.api.model.config.ValidationError;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.sydevan.me.ui.home.StaticPageFragment;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import com.sydevan.me.util.AppUtils;
import app.base.common.shared.core.util.StateObserver;
import app.common.StringUtils;
import app.common.LocaleStrings;
import app.common.ServiceLocator;
import app.common.LoginViewModel;
import app.common.BaseFragment;
import app.common.HomeRepository;
import app.common.HomeViewModel;
import app.base.common.shared.core.util.HomeDataObserver;
import app.base.common.shared.core.util.RequestHintRunnable;
import app.common.ViewModelFactory;
import app.common.LoginNavigator;
import app.base.common.shared.core.util.OnBoardingFragment;
import com.sydevan.me.data.preference.PrefManager;
import app.base.common.shared.core.util.LocationViewModel;
import app.common.HostActivity;
import app.common.shared.core.support.util.DialogHelper;
import app.core.common.shared.support.util.AnalyticsLogger;
import app.core.common.shared.support.util.AnalyticsEvent;
import app.base.common.shared.core.util.AnalyticsHelper;
import androidx.lifecycle.Observer;
import com.bumptech.glide.request.RequestOptions;

public class HardeesLuckyDrawFragment extends BaseFragment implements View.OnTouchListener {


    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.country_code)
    public TextView countryCode;
    @BindView(R.id.et_email)
    public TextInputEditText etEmail;
    @BindView(R.id.et_full_name)
    public TextInputEditText etFullName;
    @BindView(R.id.et_invoice_id)
    public EditText etInvoiceId;
    @BindView(R.id.et_mobile_number)
    public TextInputEditText etMobileNumber;
    @BindView(R.id.iv_back)
    public AppCompatImageView ivBack;
    @BindView(R.id.iv_checked)
    public ImageView ivChecked;
    @BindView(R.id.til_email)
    public TextInputLayout tilEmail;
    @BindView(R.id.til_full_name)
    public TextInputLayout tilFullName;
    @BindView(R.id.til_invoice_id)
    public TextInputLayout tilInvoiceId;
    @BindView(R.id.til_mobile_num)
    public TextInputLayout tilMobileNum;
    @BindView(R.id.tv_content_terms)
    public TextView tvContentTerms;
    @BindView(R.id.tv_toolbar_title)
    public AppCompatTextView tvToolbarTitle;
    @BindView(R.id.top_banner)
    public ImageView topBanner;
    /**
     * Created in initialisation while onViewCreated runs on the main thread, so it posts to that
     * thread's looper; onActivityResult posts the retry runnable on it.
     */
    public Handler mHandler;
    public Runnable runnable;
    /**
     * Holds the invoice-code regex picked by the latest validateLuckeyDrawCode call; it is
     * overwritten on every validation.
     */
    private String regex = "";
    private static final String PAGE = "page";
    private LuckyDrawViewModel viewModel;
    private PrefManager prefManager;
    /**
     * Records whether the terms box is ticked. It starts false, so a new form can't be submitted
     * until the terms row is tapped.
     */
    private boolean isChecked;
    private LoginViewModel onBordingViewModel;
    /**
     * Once true, taps and touches on the mobile field no longer open the hint picker. It is set
     * for logged-in users, after a cancelled or unusable hint, and after a hint with a foreign
     * prefix; nothing here sets it back to false.
     */
    private boolean isNumberPopupDisable;
    private HomeViewModel homeViewModel;
    private Unbinder mUnbinder;
    /**
     * Chooses the submission path in postLuckyDrawForm and the Guest or Registered analytics
     * label. It is set through isUserLoggedIn and cleared by setUserProfileData when no phone
     * number is stored.
     */
    private boolean isLoginUser;
    private Pattern sPattern;
    private int page;
    private LocationViewModel locationViewModel;

    public HardeesLuckyDrawFragment() {

    }

    public static HardeesLuckyDrawFragment getInstance() {
        return new HardeesLuckyDrawFragment();
    }

    /**
     * Gate for the submit button, re-run after every field edit and every checkbox toggle. All
     * four trimmed fields must be non-empty and terms accepted. The email must match the platform
     * pattern, the name must have at least two characters, and the invoice code must match the
     * country regex. The mobile text must match the configured regex and have exactly the
     * configured length. Unlike checkValidNumber, this regex sees any leading zero, so with a
     * length of 9 and a regex for nine digits starting with 5, "512345678" passes but "051234567"
     * fails.
     */
    private void checkForSubmitButton() {
        if (!StringUtils.isEmpty(etFullName.getText().toString().trim()) &&
                !StringUtils.isEmpty(etEmail.getText().toString().trim()) &&
                !StringUtils.isEmpty(etMobileNumber.getText().toString().trim()) &&
                !StringUtils.isEmpty(etInvoiceId.getText().toString().trim()) &&
                isChecked && emailValid() &&
                AppUtils.matchesPattern(StringUtils.trimText(etMobileNumber.getText()), prefManager.getMobileRegex()) && etMobileNumber.getText().length() == prefManager.getMobileNumberLength()&&  isNameValid(StringUtils.trimText(etFullName.getText()))&& validateLuckeyDrawCode())
            btnSubmit.setEnabled(true);
        else
            btnSubmit.setEnabled(false);
    }

    private void checkForTextChange() {

        // Copies the current filter array into one a slot larger, keeping the earlier filters and
        // adding the length cap last. With a configured length of 9, typing beyond nine characters
        // is rejected as it happens.
        InputFilter[] mobileFilters = Arrays.copyOf(etMobileNumber.getFilters(), etMobileNumber.getFilters().length + 1);
        mobileFilters[mobileFilters.length - 1] = new InputFilter.LengthFilter(prefManager.getMobileNumberLength());
        etMobileNumber.setFilters(mobileFilters);

        etFullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or one-character names fail isNameValid and show the error and alert icon.
                // requestFocus pulls focus back to this field on each failing edit.
                if (!StringUtils.isEmpty(s)&&isNameValid(s.toString())){
                    tilFullName.setError(null);
                    etFullName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_green_tick_mark, 0);
                }
                else{
                    tilFullName.setError(getString(R.string.invalid_name));
                    tilFullName.requestFocus();

                    etFullName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_email_alert, 0);
                }
                checkForSubmitButton();
            }
        });

        etFullName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                // The error is cleared before each edit and set again only from onTextChanged
                // while text remains, so emptying the field leaves no error shown.
                tilMobileNum.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (s.length() > 0) {
                    // Inline feedback runs on the in-progress text, while the submit gate waits
                    // for afterTextChanged after the edit is applied.
                    checkValidNumber(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                checkForSubmitButton();

            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                tilEmail.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Follows the same pattern as the name field: the error clears and the green tick
                // appears only when emailValid passes, and an empty field shows the invalid-email
                // error and takes focus.
                if (!StringUtils.isEmpty(s)&&emailValid()) {
                    tilEmail.setError(null);
                    etEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_green_tick_mark, 0);
                }
                else{
                    tilEmail.setError(getString(R.string.invalid_email));
                    tilEmail.requestFocus();

                    etEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_email_alert, 0);
                }
                checkForSubmitButton();
            }
        });
        etInvoiceId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                tilInvoiceId.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s)&&validateLuckeyDrawCode()){
                    tilInvoiceId.setError(null);
                    etInvoiceId.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_green_tick_mark, 0);
                }
                else{

                   /* Error message uses the invoice id label from the server config */
                    String regErrorMsg = "";
                    // This local reference shadows the field; both come from
                    // PrefManager.getInstance(). The invoice label used in the error text is
                    // chosen by language: an "Ar" setting (any case) takes the Arabic label,
                    // anything else the English one, and a missing label leaves it empty.
                    PrefManager prefManager = PrefManager.getInstance();
                    String invoiceId="";
                    if(prefManager.getLuckyDrawFormLabels() == null || prefManager.getLuckyDrawFormLabels().getInvoiceId() == null){
                         invoiceId = "";
                    }else if(prefManager.getLanguage().equalsIgnoreCase("Ar")){
                         invoiceId = prefManager.getLuckyDrawFormLabels().getInvoiceId().getAr();
                    }else{
                         invoiceId = prefManager.getLuckyDrawFormLabels().getInvoiceId().getEn();
                    }
                    // A stored "INVALID_REGISTRATION_NUMBER" preference is used as is. Only when
                    // it is absent does the localized fallback apply, with the label inserted into
                    // its template by String.format.
                    regErrorMsg = prefManager.preferences.getString("INVALID_REGISTRATION_NUMBER", String.format(LocaleStrings.Companion.getInstance(requireContext()).getString(R.string.please_enter_valid_registration_number),invoiceId));


                    tilInvoiceId.setError(regErrorMsg);
                    tilInvoiceId.requestFocus();

                    etInvoiceId.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_email_alert, 0);
                }
                checkForSubmitButton();
            }
        });

    }

    /**
     * Gives inline feedback only; the submit button is enabled separately by checkForSubmitButton.
     */
    private void checkValidNumber(CharSequence s) {
        if (s.length() > 0) {
            // Drops one leading zero before matching, but only when more than one character is
            // present: "0512" is matched as "512", while a lone "0" stays "0". The length check
            // below still counts the zero, because it reads the field text rather than mobileStr.
            String mobileStr = s.length() > 1 ?  s.toString().charAt(0) == '0'? s.toString().substring(1) : s.toString() : s.toString();


            if (AppUtils.matchesPattern(mobileStr, prefManager.getMobileRegex()) && etMobileNumber.getText().length() == prefManager.getMobileNumberLength() ) {
                tilMobileNum.setError(null);
                etMobileNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_green_tick_mark, 0);
            } else {

                // The message comes from PrefManager rather than string resources, so its wording
                // follows the stored configuration.
                tilMobileNum.setError(prefManager.getInvalidMobileMessage());

                etMobileNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_email_alert, 0);
            }
        }
    }

    private boolean emailValid() {
        // The whole trimmed text must match the platform's EMAIL_ADDRESS pattern; a partial match
        // is not enough.
        return !StringUtils.isEmpty(etEmail.getText()) && Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches();
    }


    private OTPRequestModel getOtpRequest(String phoneNumber, String email) {
        // Combines the typed phone and email with the stored country code and device id, plus the
        // fixed strings "PHONE" and "OTP" and an empty last argument. This is the guest OTP
        // request sent from postLuckyDrawForm.
        return new OTPRequestModel(phoneNumber, email, PrefManager.getInstance().getCountryCode(), PrefManager.getInstance().getDeviceId(), "PHONE", "OTP", "");
    }

    /**
     * Sends the form directly; it is used for logged-in users and by postLuckyDrawForm(boolean).
     * Values are the trimmed field texts, and the draw type comes from the "luckyDrawType"
     * preference, empty when unset. The result is observed on the view lifecycle, so it stops
     * being delivered once the view is destroyed.
     */
    private void hitPostForm() {

        LuckyDrawPostRequest luckyDrawPostRequest = new LuckyDrawPostRequest();
        luckyDrawPostRequest.setDrawType(prefManager.preferences.getString("luckyDrawType", ""));

        luckyDrawPostRequest.setcCode(prefManager.getCountryCode());
        luckyDrawPostRequest.setName(etFullName.getText().toString().trim());
        luckyDrawPostRequest.setEmail(etEmail.getText().toString().trim());
        luckyDrawPostRequest.setInvoiceId(etInvoiceId.getText().toString().trim());
        luckyDrawPostRequest.setPhnNo(etMobileNumber.getText().toString().trim());

        viewModel.postLuckyDrawForm(luckyDrawPostRequest).observe(getViewLifecycleOwner(), this::onPostFormResult);
    }

    /**
     * Must run first in onViewCreated: nearly every later setup step reads prefManager, and
     * onActivityResult needs the handler.
     */
    private void initialisation() {
        prefManager = PrefManager.getInstance();
        mHandler = new Handler();
    }


    private boolean isNameValid(String name) {
        // Checks only emptiness and a minimum length of two: "Al" passes and "A" fails.
        return !StringUtils.isEmpty(name) && name.length() >= 2;
    }

    private void loadImage(String imageUrl, ImageView imageView) {
        // Media paths are relative and are appended to the configured image base URL, so an empty
        // path requests the base URL itself.
        String url = prefManager.getImageBaseUrl() + imageUrl;


        // The same placeholder drawable is shown while loading and when loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_home_slider)
                .error(R.drawable.placeholder_home_slider);
        // Ties the Glide request to this fragment, so it follows the fragment's lifecycle.
        Glide.with(this)
                .load(url)
                .apply(requestOptions)
                .into(imageView);

    }

    /**
     * Handles failures posted on the shared login view model. Events already flagged as handled
     * are skipped, so a redelivered failure does not hide the dialog or show the message again.
     */
    private void onFailureResponse(Event<FailureResponse> failureResponseEvent) {
        if (failureResponseEvent != null){
            if (!failureResponseEvent.isAlreadyHandled()) {
                hideProgressDialog();

                /*
                 * If error code comes as 100 OR 103 only message will be shown not error handling.
                 * */
                if(failureResponseEvent.peekContent().getCode() == 100 || failureResponseEvent.peekContent().getCode() == 103){
                    showShortToast(failureResponseEvent.getData().getMessage());
                }else {
                    handleFailure(failureResponseEvent.getData());
                }


            }
        }
    }

    /**
     * Reacts to the OTP request sent for guests. Only a result with a non-empty OTP id goes
     * further; any other non-null result shows its message as a toast. A null result only hides
     * the progress dialog.
     */
    private void onOtpResponse(Event<Result<OtpResponseData>> otpResponseData) {
        if (!otpResponseData.isAlreadyHandled()) {
            hideProgressDialog();

            Result<OtpResponseData> otpResponseResult = otpResponseData.getData();
            if (otpResponseResult != null) {
                if (otpResponseResult.getData() != null &&
                        !StringUtils.isEmpty(otpResponseResult.getData().getOtpid())) {
                    HardeesHomeActivity activity = (HardeesHomeActivity) getActivity();


                    // Values are read untrimmed at this moment, so the onboarding screen gets the
                    // form exactly as typed, including surrounding spaces.
                    String phoneNumber = etMobileNumber.getText().toString(),
                            countryCode = prefManager.getCountryCode(),
                            countryCodeStr = prefManager.getCountry(),
                            otpId = otpResponseResult.getData().getOtpid(),
                            email = etEmail.getText().toString(),
                            invoiceId = etInvoiceId.getText().toString(),
                            name = etFullName.getText().toString();

                    activity.setStatusBarColor(LocaleStrings.Companion.getInstance(requireContext()).getColor(R.color.white), false);

                    // The fromLuckyDraw flag, together with EMAIL, invoiceId and fullName, carries
                    // the typed form over to the onboarding screen along with the OTP id and phone
                    // details.
                    Bundle bundle = new Bundle();
                    bundle.putString("phone_number", phoneNumber);
                    bundle.putString("country_code", countryCode);
                    bundle.putString("country", countryCodeStr);
                    bundle.putBoolean("IS_NUMBER_ALREDY_EXIST", false);
                    bundle.putBoolean("IS_FROM_ADD_NUMBER", false);
                    bundle.putBoolean("IS_FROM_CHECKOUT", false);
                    bundle.putString("PROFILE_VIA", "OTP");
                    bundle.putBoolean("VERIFY_LATER", false);
                    bundle.putString("OTP_ID", otpId);
                    bundle.putBoolean("fromLuckyDraw", true);
                    bundle.putString("EMAIL", email);
                    bundle.putString("invoiceId", invoiceId);
                    bundle.putString("fullName", name);
                    OnBoardingFragment fragment = new OnBoardingFragment();
                    fragment.setArguments(bundle);
                    // Pushes the onboarding screen into the full-menu container, which
                    // showFullMenuContainer then reveals.
                    activity.addFragment(R.id.fl_full_menu_container, fragment, "HardeesOnBoardingFragment");
                    activity.showFullMenuContainer();

                    // Returns so the success path never reaches the toast below.
                    return;
                }
                showShortToast(otpResponseResult.getMsg());
            }
        }
    }

    /**
     * Hides the progress dialog and shows the login view model's message for this validation error
     * under the mobile field.
     */
    private void onValidationError(ValidationError validationError) {
        hideProgressDialog();
        tilMobileNum.setError(onBordingViewModel.getValidationErrorMessage(getActivity(), validationError));
    }

    private void onPostFormResult(Result result) {

        // Ignores results that arrive after the activity or view is gone, because the dialogs
        // below need an attached activity.
        if (result != null && getActivity() != null && getView() != null) {

            if (result.isSuccessful()) {
                // The Guest or Registered label follows isLoginUser at the moment the result
                // arrives.
                AnalyticsHelper.logEvent("Lucky Draw", !isLoginUser?"Guest":"Registered", "lucky_draw_form_" + "success");



                AnalyticsLogger.track(new AnalyticsEvent("EVENT_TOKEN_PLACEHOLDER"));


                // The success dialog text comes from the "luckyDrawSuccessMsg" preference, empty
                // if unset; both buttons close this screen.
                DialogHelper.showDialog(getActivity(), new DialogHelper.ButtonClickListener() {
                    @Override
                    public void onNegativeBtnClick() {
                        popCurrentFragment();
                    }

                    @Override
                    public void onPositiveBtnClick() {
                        // EXPLORE CLICKED HERE
                        popCurrentFragment();
                    }
                }, false, prefManager.preferences.getString("luckyDrawSuccessMsg", ""), getString(R.string.explore), getString(R.string.maybe_later), getString(R.string.form_submission_success));

            } else {
                AnalyticsHelper.logEvent("Lucky Draw", !isLoginUser?"Guest":"Registered", "lucky_draw_form_" + "failure");
                // On failure, the server message is used when present, and an empty one falls back
                // to the "luckyDrawDuplicateInvoiceId" preference. Retry only clears the invoice
                // id; its watcher then shows the invoice error and disables submit until a new
                // code is typed.
                DialogHelper.showDialog(getActivity(), new DialogHelper.ButtonClickListener() {
                    @Override
                    public void onNegativeBtnClick() {
                        popCurrentFragment();
                    }

                    @Override
                    public void onPositiveBtnClick() {
                        // RETRY CLICKED, CLEAR INVOICE ID.
                        etInvoiceId.setText("");
                    }
                }, true,
                        TextUtils.isEmpty(result.getFailureResponse().getMessage()) ?
                                prefManager.preferences.getString("luckyDrawDuplicateInvoiceId", "") : result.getFailureResponse().getMessage()
                        , getString(R.string.retry), getString(R.string.maybe_later), getString(R.string.form_submission_fail));
            }

        }
    }

    /**
     * Does nothing while detached; otherwise asks the hosting home activity to pop its top
     * fragment.
     */
    private void popCurrentFragment() {
        if (getActivity() != null)
            ((HardeesHomeActivity) getActivity()).popFragment();
    }

    /**
     * Opens the platform phone-number hint picker from the activity with request code 1005, the
     * code onActivityResult looks for. It throws if the picker intent can't be sent, and
     * etMobileNumberClick ignores that.
     */
    private void requestHint() throws IntentSender.SendIntentException {
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();

        PendingIntent intent = Credentials.getClient(getActivity()).getHintPickerIntent(hintRequest);
        getActivity().startIntentSenderForResult(intent.getIntentSender(), 1005, null, 0, 0, 0);
    }

    /**
     * Reads the country code through ServiceLocator's preferences and shows it uppercased; an
     * empty code leaves the layout text unchanged.
     */
    private void setCountryCode() {
        String countryCodeStr = ServiceLocator.getInstance().getPrefManager().getCountryCode().toUpperCase();

        if (!StringUtils.isEmpty(countryCodeStr)) {
            countryCode.setText(countryCodeStr);
        }
    }

    /**
     * Sets the field hints from the server config.
     */

    private void setLevelsOrHintsFromServer() {


        // A hint is replaced only when its label exists and is non-empty for the active language,
        // so missing labels keep the layout's own hints.
        if (prefManager.getLuckyDrawFormLabels() != null) {
            // Any language other than "Ar" (case-insensitive) uses the English labels.
            if (prefManager.getLanguage().equalsIgnoreCase("Ar")) {

                /** Fullname Hint */
                if (prefManager.getLuckyDrawFormLabels().getName() != null && !StringUtils.isEmpty(prefManager.getLuckyDrawFormLabels().getName().getAr())) {
                    tilFullName.setHint(prefManager.getLuckyDrawFormLabels().getName().getAr());
                }
                /** Email Hint */
                if (prefManager.getLuckyDrawFormLabels().getEmail() != null && !StringUtils.isEmpty(prefManager.getLuckyDrawFormLabels().getEmail().getAr())) {
                    tilEmail.setHint(prefManager.getLuckyDrawFormLabels().getEmail().getAr());
                }
                /** Mobile Hint */
                if (prefManager.getLuckyDrawFormLabels().getPhone() != null && !StringUtils.isEmpty(prefManager.getLuckyDrawFormLabels().getPhone().getAr())) {
                    tilMobileNum.setHint(prefManager.getLuckyDrawFormLabels().getPhone().getAr());
                }

                /** Invoice Hint */
                if (prefManager.getLuckyDrawFormLabels().getInvoiceId() != null && !StringUtils.isEmpty(prefManager.getLuckyDrawFormLabels().getInvoiceId().getAr())) {
                    tilInvoiceId.setHint(prefManager.getLuckyDrawFormLabels().getInvoiceId().getAr());
                }

            }

            else {
                /** Fullname Hint */
                if (prefManager.getLuckyDrawFormLabels().getName() != null && !StringUtils.isEmpty(prefManager.getLuckyDrawFormLabels().getName().getEn())) {
                    tilFullName.setHint(prefManager.getLuckyDrawFormLabels().getName().getEn());
                }
                /** Email Hint */
                if (prefManager.getLuckyDrawFormLabels().getEmail() != null && !StringUtils.isEmpty(prefManager.getLuckyDrawFormLabels().getEmail().getEn())) {
                    tilEmail.setHint(prefManager.getLuckyDrawFormLabels().getEmail().getEn());
                }
                /** Mobile Hint */
                if (prefManager.getLuckyDrawFormLabels().getPhone() != null && !StringUtils.isEmpty(prefManager.getLuckyDrawFormLabels().getPhone().getEn())) {
                    tilMobileNum.setHint(prefManager.getLuckyDrawFormLabels().getPhone().getEn());
                }

                /** Invoice Hint */
                if (prefManager.getLuckyDrawFormLabels().getInvoiceId() != null && !StringUtils.isEmpty(prefManager.getLuckyDrawFormLabels().getInvoiceId().getEn())) {
                    tilInvoiceId.setHint(prefManager.getLuckyDrawFormLabels().getInvoiceId().getEn());
                }
            }
        }
    }

    private void setupViewModelAndObservers() {
        ViewModelProvider.Factory locationViewModelFactory = new LuckyDrawFactory(new LuckyDrawRepo(ServiceLocator.getInstance()));
        // The lucky-draw view model is scoped to this fragment. The home and login view models
        // below are scoped to the activity, so other screens it hosts share them.
        viewModel = new ViewModelProvider(this, locationViewModelFactory).get(LuckyDrawViewModel.class);

        ViewModelFactory viewModelFactory = new ViewModelFactory(new HomeRepository(ServiceLocator.getInstance()));
        homeViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(HomeViewModel.class);

        // Shows the placeholder banner until the widget response below supplies a media path.
        loadImage("",topBanner);

        ViewModelFactory onBoardingViewModelFactory = new ViewModelFactory(new LoginNavigator(ServiceLocator.getInstance()));
        onBordingViewModel = new ViewModelProvider(getActivity(), onBoardingViewModelFactory).get(LoginViewModel.class);
        onBordingViewModel.otpResponseLiveData.observe(getViewLifecycleOwner(), otpResponseEvent -> HardeesLuckyDrawFragment.this.onOtpResponse(otpResponseEvent));
        onBordingViewModel.validationErrorLiveData.observe(getViewLifecycleOwner(), validationError -> HardeesLuckyDrawFragment.this.onValidationError(validationError));
        // StateObserver and HomeDataObserver receive this fragment and react to the shared home
        // view model's updates.
        homeViewModel.stateLiveData.observe(getViewLifecycleOwner(), new StateObserver(this));
        homeViewModel.homeDataLiveData.observe(getViewLifecycleOwner(), new HomeDataObserver(this));
        viewModel.getPostLuckyDrawSuccess().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String value) {

            }
        });
        // Uses only the first medium of the "OTHERS" widget. A null or empty list, or a missing
        // URL, falls back to the empty path.
        viewModel.getLocationHomeWidget("OTHERS").observe(getViewLifecycleOwner(), new Observer<Event<List<Medium>>>() {
            @Override
            public void onChanged(Event<List<Medium>> tEvent) {

                if (tEvent != null && !tEvent.isAlreadyHandled()) {
                    if (tEvent.data != null && !tEvent.data.isEmpty() && tEvent.data.get(0) != null && !StringUtils.isEmpty(tEvent.data.get(0).getMediaUrl())) {
                        HardeesLuckyDrawFragment.this.loadImage(tEvent.data.get(0).getMediaUrl(), topBanner);
                    }else {

                        HardeesLuckyDrawFragment.this.loadImage("",topBanner);
                    }
                }
            }
        });

        /**
         * Makes the terms part of the agreement text clickable and colored.
         */
           try {
            String contentData =  getString(R.string.i_agree_with_terms_condition);

            String specialWord = getString(R.string.terms_condition_lucky);
            // If the highlighted word is not in the sentence, startIndex is -1, setSpan throws,
            // and the outer catch leaves the TextView with its layout text.
            int startIndex = contentData.indexOf(specialWord);
            int endIndex = startIndex + specialWord.length();


               // LinkMovementMethod is what sends taps to the ClickableSpan; without it the span
               // would not respond.
               tvContentTerms.setMovementMethod(LinkMovementMethod.getInstance());
               SpannableString spannableString = new SpannableString(contentData);

        /*
         * Making text as clickable
         * */
               spannableString.setSpan(new ClickableSpan() {
                   @Override
                   public void onClick(View view) {

                       try {

                           if (getActivity() != null) {

                               // Opens the static page screen with page 0 and the fromLucky flag
                               // over this form, only while attached; any failure is ignored.
                               HostActivity activity = (HardeesHomeActivity) getActivity();
                               Bundle bundle = new Bundle();
                               bundle.putInt("page", 0);
                               bundle.putBoolean("fromLucky", true);
                               StaticPageFragment fragment = new StaticPageFragment();
                               fragment.setArguments(bundle);
                               activity.addFragment(R.id.fl_full_menu_container, fragment, "StaticPageFragment");
                           }
                       } catch (Exception ignored) {

                       }


                   }
               }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        /*
         * Changing color of special string
         * */

               spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        /*
         * Setting to TextView
         * */
               tvContentTerms.setText(spannableString);

           } catch (Exception ignored) {

           }





        // Registered last; like the other observers here, it follows the view lifecycle and is
        // removed with the view.
        onBordingViewModel.getFailureResponseLiveData().observe(getViewLifecycleOwner(), failureResponse -> HardeesLuckyDrawFragment.this.onFailureResponse(failureResponse));
    }

    /**
     * Takes the country-specific lucky-draw regex when one exists for the stored country id,
     * otherwise the "luckyDrawRegex" preference. A missing preference or a null country regex
     * becomes "", which matches only text that trims to an empty string. The pattern is compiled
     * again on every call, and the whole trimmed invoice text must match.
     */
    private boolean validateLuckeyDrawCode() {

        CountrySpecificValidation luckyDrawCodeValidation = AppUtils.findValidationByCountry(PrefManager.getInstance().getCountryId());
        if (luckyDrawCodeValidation != null)
            regex = luckyDrawCodeValidation.getLuckyDrawRegex();
        else
            regex = prefManager.preferences.getString("luckyDrawRegex", "");

        sPattern = Pattern.compile((regex != null ? regex : ""));
        return !StringUtils.isEmpty(etInvoiceId.getText()) && sPattern.matcher(etInvoiceId.getText().toString().trim()).matches();
    }

    /**
     * Opens the hint picker only while it hasn't been disabled and the fragment is attached; any
     * failure to start it is ignored.
     */
    public void etMobileNumberClick() {
        if (!isNumberPopupDisable) {
            try {
                if (getActivity() != null)
                    requestHint();
            } catch (Exception ignored) {

            }

        }
    }

    /**
     * Logged-in users get the three profile fields locked and the hint picker turned off; guests
     * get the fields unlocked. The guest branch leaves isNumberPopupDisable as it was, so a picker
     * disabled earlier stays disabled.
     */
    public void isUserLoggedIn(boolean isLoginUser) {
        this.isLoginUser = isLoginUser;
        if (isLoginUser) {
            etMobileNumber.setEnabled(false);
            etEmail.setEnabled(false);
            etFullName.setEnabled(false);
            isNumberPopupDisable = true;

        } else {
            etEmail.setEnabled(true);
            etMobileNumber.setEnabled(true);
            etFullName.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1005, the one requestHint uses.
        switch (requestCode) {

            case 1005:
                if (resultCode == Activity.RESULT_OK && data != null) {

                    // The chosen hint arrives as a Credential in the intent extras, and its id
                    // holds the phone number text.
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    setMobileNumberInEditText(credential);

                } else if (resultCode == Activity.RESULT_CANCELED ||
                        resultCode == CredentialsApi.ACTIVITY_RESULT_NO_HINTS_AVAILABLE ||
                        resultCode == CredentialsApi.ACTIVITY_RESULT_OTHER_ACCOUNT) {

                    // On cancel, no hints, or another account being chosen, RequestHintRunnable is
                    // posted after 10 ms. The field is made typeable and the picker switched off,
                    // so later taps go straight to the keyboard.
                    runnable = new RequestHintRunnable(HardeesLuckyDrawFragment.this);
                    mHandler.postDelayed(runnable, 10);

                    etMobileNumber.setFocusableInTouchMode(true);
                    isNumberPopupDisable = true;
                    etMobileNumber.requestFocus();
                }

                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lucky_draw, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // checkForTextChange appends the length filter to the filters placed on etMobileNumber
        // here, so these stay in effect.
        AppUtils.applyNameFilter(etFullName);
        AppUtils.applyInputFilter(etFullName);
        AppUtils.applyInputFilter(etEmail);
        AppUtils.applyInputFilter(etMobileNumber);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    @OnTouch(R.id.et_mobile_number)
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN on the mobile field opens the picker. Returning false lets the touch
        // continue to normal focus and click handling, which can also reach onViewClicked.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (view.getId() == R.id.et_mobile_number) {
                    {
                        etMobileNumberClick();
                    }
                    break;
                }

        }
        return false;
    }

    @OnClick({R.id.btn_submit, R.id.contentTermLayout, R.id.iv_back, R.id.et_mobile_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The gate runs again before posting, but postLuckyDrawForm is called whatever it
                // decides; invalid submits are normally prevented because a disabled button
                // receives no clicks.
                checkForSubmitButton();
                postLuckyDrawForm();
                break;
            case R.id.contentTermLayout:
                // Toggles terms acceptance and its icon, then re-runs the gate so the button
                // follows the checkbox.
                if (isChecked) {
                    ivChecked.setImageDrawable(getResources().getDrawable(R.drawable.ic_uncheck));
                    isChecked = false;
                } else {
                    ivChecked.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                    isChecked = true;
                }
                checkForSubmitButton();
                break;
            case R.id.iv_back:
                popCurrentFragment();
                break;
            case R.id.et_mobile_number:
                etMobileNumberClick();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: preferences come first, then view models and observers, then the country
        // code. The submit button starts disabled because checkForSubmitButton runs on the empty
        // fields before the watchers exist, and the server hints are applied last.
        initialisation();
        setupViewModelAndObservers();
        setCountryCode();
        checkForSubmitButton();
        checkForTextChange();
        setLevelsOrHintsFromServer();
    }

    /**
     * Logged-in users post straight away. For guests, resendAllowed is first turned off on the
     * shared login view model and an OTP is requested with the trimmed phone and email. The form
     * is not posted here; onOtpResponse continues by opening the onboarding screen with the form
     * data. The attempt is logged on both paths.
     */
    public void postLuckyDrawForm() {
        if (isLoginUser) {
            hitPostForm();
        } else {
            showProgressDialog();
            onBordingViewModel.resendAllowed = false;
            onBordingViewModel.sendOtp(getOtpRequest(StringUtils.trimText(etMobileNumber.getText()), StringUtils.trimText(etEmail.getText())));
        }
        AnalyticsHelper.logEvent("Lucky Draw", isLoginUser?"Registered":"Guest", "lucky_draw_form_" + "attempt");
    }

    /**
     * Fills the mobile field only when the picked id starts with the stored phone prefix, removing
     * that prefix: with a prefix of "+12", the id "+12345678" becomes "345678". Other ids show the
     * config's invalid-country-code message when one is available, and leave the field for manual
     * typing with the picker off.
     */
    public void setMobileNumberInEditText(Credential credential) {
        if (credential == null)
            return;
        else {
            String id = credential.getId();
            if (id.startsWith(PrefManager.getInstance().getPhonePrefix())) {
                etMobileNumber.setText(id.replace(PrefManager.getInstance().getPhonePrefix(), ""));
            } else {
                if(ServiceLocator.getInstance().getConfig().getLocalization()!=null &&ServiceLocator.getInstance().getConfig().getLocalization().getData().getErrorMessages()!=null&&ServiceLocator.getInstance().getConfig().getLocalization().getData().getErrorMessages().getVALIDATION()!=null)
                    showShortToast(ServiceLocator.getInstance().getConfig().getLocalization().getData().getErrorMessages().getVALIDATION().getiNVALIDCOUNTRYCODE());
                isNumberPopupDisable = true;
                etMobileNumber.setFocusableInTouchMode(true);
                etMobileNumber.requestFocus();
            }
        }
    }

    /**
     * Prefills the phone from the stored profile matching the current country id, never from user.
     * Without a stored phone number the field is unlocked and isLoginUser is cleared, so
     * submission takes the guest OTP path. Name and email come from user, and an empty value
     * unlocks that field instead.
     */
    public void setUserProfileData(UserModel user) {


        UserModel multiProfileData = AppUtils.getMultiProfileData(prefManager.getProfileList(), prefManager.getCountryId());
        if (multiProfileData != null) {
            if (!StringUtils.isEmpty(multiProfileData.getPhoneNumber()))
                etMobileNumber.setText(multiProfileData.getPhoneNumber());
            else {
                etMobileNumber.setEnabled(true);
                isLoginUser = false;
            }
        } else {
            etMobileNumber.setEnabled(true);
            isLoginUser = false;
        }

        if (user != null) {
            if (!StringUtils.isEmpty(user.getName()))
                etFullName.setText(user.getName());
            else
                etFullName.setEnabled(true);

            if (!StringUtils.isEmpty(user.getEmail()))
                etEmail.setText(user.getEmail());
            else
                etEmail.setEnabled(true);
        }
    }

    /**
     * Applies the given login state to the fields and flags, then posts the form directly without
     * the OTP step.
     */
    public void postLuckyDrawForm(boolean IS_USER_LOGGED_IN) {
        isUserLoggedIn(IS_USER_LOGGED_IN);
        hitPostForm();
    }

}
