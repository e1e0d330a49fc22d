/*
 * Runs phone, email and social sign-in on top of a navigator that performs the requests and the
 * storage. Request methods validate input, stamp a code on the shared failure object and attach
 * the navigator's LiveData as a source of one of the MutableLiveResult fields, whose on... handler
 * then runs when that source emits. On success a handler publishes the data and may persist the
 * returned user; on failure it copies code, status and a message into failure and posts that
 * through getFailureResponseLiveData. The user field gathers the entered phone, code and email and
 * is replaced by the server's user on success.
 */
package app.common;

import android.content.Context;
import android.text.Editable;

import androidx.lifecycle.LiveData;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.AppConstants;
import com.sydevan.me.util.AppUtils;
import com.solmeno.common.base_response.AMRPelroliaFailureResponse;
import com.kwt.hardeesburger.fastfood.R;
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.config.ValidationError;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.OTPVerificationRequestModel;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.onboarding.VerifyAtBrandRequest;
import com.torlevex.sociallogin.model.SocialLoginRequest;

/**
 * The navigator is handed to AmrConfig and also kept here; nearly every method dereferences it, so
 * it must not be null.
 */
public class LoginViewModel extends AmrConfig {
    public LoginNavigator navigator;
    public boolean termsAccepted;
    public boolean resendAllowed;
    public boolean sessionFlag;
    public String storeId;
    public String addressType;
    /**
     * Fed only by verifyAtBrand through onLoginResult, which publishes the whole Result on
     * success.
     */
    public MutableLiveResult<Event<Result<UserModel>>> loginResult = new MutableLiveResult<>();
    public EventLiveData<String> languageLiveData = new EventLiveData<>();
    /**
     * Answers of sendPhoneOtp arrive here through onOtpSent.
     */
    public MutableLiveResult<Event<Result<OtpResponseData>>> otpSentResult = new MutableLiveResult<>();
    /**
     * Answers of sendEmailOtp arrive here through onEmailOtpSent.
     */
    public MutableLiveResult<Event<Result<OtpResponseData>>> emailOtpResult = new MutableLiveResult<>();
    /**
     * Despite its name, this carries the answers of sendOtp's navigator.requestOtp call, delivered
     * through onVerifyResult; otpResponseLiveData below is the same object.
     */
    public MutableLiveResult<Event<Result<OtpResponseData>>> verifyOtpResult = new MutableLiveResult<>();
    /**
     * Fed by submitOtpVerification; on success it receives the returned user, which may be null,
     * wrapped in an Event.
     */
    public MutableLiveResult<Event<UserModel>> otpVerifyEvent = new MutableLiveResult<>();
    public MutableLiveResult<Event<UserModel>> socialLoginEvent = new MutableLiveResult<>();
    public MutableLiveResult<UserModel> userLiveData = new MutableLiveResult<>();
    /**
     * Starts empty, takes phone, country code and email from an OTP request, and is replaced by
     * the server's user after a successful OTP or social login.
     */
    public UserModel user = new UserModel();
    /**
     * One instance is reused: request methods set its code (100 phone or email OTP, 101 sendOtp,
     * 102 OTP verify, 103 social login), failure handlers overwrite code, status and message, and
     * every posted Event wraps this same object.
     */
    public FailureResponse failure = new FailureResponse();
    public EventLiveData<ValidationError> validationErrors = new EventLiveData<>();
    public EventLiveData<Event<String>> dialogEvents = new EventLiveData<>();
    /**
     * Holds the LiveData from the latest sendOtp so the next call can detach it from
     * verifyOtpResult; null until the first call.
     */
    public LiveData<Result<OtpResponseData>> otpRequestSource;

    public LoginViewModel(LoginNavigator navigator) {
        super(navigator);
        this.navigator = navigator;
    }

    public MutableLiveResult<Event<Result<OtpResponseData>>> getEmailOtpResult() {
        return emailOtpResult;
    }

    public ValidationError validateEmail(String email, EmailValidator validator) {
        return validator.validate(email);
    }

    /**
     * Uses the localized validation messages only when every link from the data manager down to
     * the error-message block is non-null; otherwise it falls back to the empty_phone_invalid
     * string resource. EMPTY_DATA selects the empty-number text, and any other error, null
     * included, selects the invalid-number text.
     */
    public String getPhoneErrorMessage(Context context, ValidationError error) {
        return navigator.getDataManager() != null
                && navigator.getDataManager().getConfig() != null
                && navigator.getDataManager().getConfig().getLocalization() != null
                && navigator.getDataManager().getConfig().getLocalization().getData() != null
                && navigator.getDataManager().getConfig().getLocalization().getData().getErrorMessages() != null ?
                error == ValidationError.EMPTY_DATA ?
                        navigator.getDataManager().getConfig().getLocalization().getData().getErrorMessages().getVALIDATION().getEMPTYPHONENO() :
                        navigator.getDataManager().getConfig().getLocalization().getData().getErrorMessages().getVALIDATION().getINVALIDPHONENO()
                : context.getResources().getString(R.string.empty_phone_invalid);
    }

    /**
     * Exactly four characters pass; "123" or "12345" posts INCORRECT_LENGTH to validationErrors
     * and returns false, while a valid length posts nothing.
     */
    public boolean validateOtpLength(String otp) {
        if (otp.length() != 4) {
            validationErrors.setValue(ValidationError.INCORRECT_LENGTH);
            return false;
        } else {
            return true;
        }
    }

    public MutableLiveResult<Event<Result<OtpResponseData>>> getVerifyOtpResult() {
        return verifyOtpResult;
    }

    /**
     * The validator returns null for acceptable input; any non-null error is posted to
     * validationErrors, and the boolean lets callers skip the request.
     */
    public boolean validatePhone(String phn, PhoneValidator validator) {
        ValidationError error = validator.validate(phn);
        if (error != null) {
            validationErrors.setValue(error);
            return false;
        }

        return true;
    }

    /**
     * A stored locale string wins; without one, the language of LocaleProvider's current locale is
     * posted instead.
     */
    public void loadPreferredLanguage() {
        languageLiveData.setValue(navigator.getDataManager().getPrefManager().getLocaleString() == null ?
                LocaleProvider.getLocale().getLanguage() : navigator.getDataManager().getPrefManager().getLocaleString());
    }

    /**
     * With updateSource false the navigator's request source keeps its previous value; the phone
     * regex comes from stored preferences and the email regex from the navigator.
     */
    public boolean isPhoneValid(String phn, String source, boolean updateSource) {
        if (updateSource) {
            navigator.setRequestSource(source);
        }
        return validatePhone(phn, new PhoneValidator(navigator.getDataManager().getPrefManager().getPhoneRegex(), navigator.getEmailRegex()));
    }

    public EventLiveData<String> getLanguageLiveData() {
        return languageLiveData;
    }

    /**
     * The SDK device id is set before the request starts; the result reaches loginResult through
     * onLoginResult.
     */
    public void verifyAtBrand(VerifyAtBrandRequest verifyAtBrandRequest) {
        AmrSdkHolder.INSTANCE.amrSdk.setDeviceId(navigator.getAMRDeviceId());
        loginResult.addSource(navigator.verifyAtBrandResult(verifyAtBrandRequest), result -> onLoginResult(result));
    }

    public MutableLiveResult<Event<UserModel>> getSocialLoginEvent() {
        return socialLoginEvent;
    }

    private EmailValidator createEmailValidator() {
        return new EmailValidator(navigator.getEmailRegex());
    }

    /**
     * A saved store takes precedence over a saved address for storeId and addressType; with
     * neither, both fields keep whatever an earlier call left. A blank cCode is replaced by the
     * stored country key, and the request goes out with the add-number flag false.
     */
    public void requestOtpVerification(String mobile, String email, String cCode) {
        SavedAddress savedAddress = PrefManager.getInstance().getSavedAddress();

        if (savedAddress != null && savedAddress.getStore() != null) {
            storeId = savedAddress.getStore().getId();
            addressType = savedAddress.getStore().getAddressType();
        } else if (savedAddress != null && savedAddress.getAddress() != null) {
            storeId = savedAddress.getAddress().getId();
            addressType = savedAddress.getAddress().getAddressType();
        }


        OTPVerificationRequestModel verificationRequestModel;

        if (StringUtils.isBlank(cCode)) {
            verificationRequestModel = new OTPVerificationRequestModel("1", PrefManager.getInstance().getGuestFlag(), PrefManager.getInstance().getCountryKeyOrDefault(), 1, mobile, email, storeId, addressType, PrefManager.getInstance().isSavedUserConsent());
        } else {
            verificationRequestModel = new OTPVerificationRequestModel("1", PrefManager.getInstance().getGuestFlag(), cCode, 1, mobile, email, storeId, addressType, PrefManager.getInstance().isSavedUserConsent());
        }

        submitOtpVerification(verificationRequestModel, false);
    }

    /**
     * isExistingUser is forwarded as the add-number flag of onOtpVerifyResult. Loading is shown
     * before the length check, and an OTP that is not four characters sends nothing.
     */
    public void verifyOtp(OTPVerificationRequestModel verificationRequestModel, boolean isExistingUser, boolean isResend, boolean isSkip) {
        navigator.showLoading();
        verificationRequestModel.setIsGuest(user.getIsGuest());
        // Only a resend with isExistingUser false switches the verification channel to ADD_NUMBER;
        // other combinations leave the request's value as it was.
        if (isResend && !isExistingUser) {
            verificationRequestModel.setVerifyOtpVia("ADD_NUMBER");
        }
        boolean isOtpLengthValid = validateOtpLength(verificationRequestModel.getOtp());
        if (isOtpLengthValid) {
            failure.setCode(102);
            submitOtpVerification(verificationRequestModel, isExistingUser);
        }
    }

    public UserModel getUser() {
        return user;
    }

    /**
     * Runs the same guest-flag copy and length check as verifyOtp but returns the outcome instead
     * of sending; a true result also sets failure's code to 102.
     */
    public boolean isOtpValid(OTPVerificationRequestModel verificationRequestModel) {
        navigator.showLoading();
        verificationRequestModel.setIsGuest(user.getIsGuest());
        boolean isOtpLengthValid = validateOtpLength(verificationRequestModel.getOtp());
        if (isOtpLengthValid) {
            failure.setCode(102);
            return true;
        } else return false;
    }

    public MutableLiveResult<Event<UserModel>> getOtpVerifyEvent() {
        return otpVerifyEvent;
    }

    public boolean isSessionActive() {
        return navigator.isSessionActive();
    }


    public EventLiveData<ValidationError> getValidationErrors() {
        return validationErrors;
    }

    public MutableLiveResult<Event<Result<UserModel>>> getLoginResult() {
        return loginResult;
    }

    public void resetSession() {
        navigator.clearSession();
    }

    /**
     * The fetched user reaches userLiveData unwrapped, not as an Event, through onUserFetched.
     */
    public void fetchUser() {
        navigator.showUserLoading();
        userLiveData.addSource(navigator.getUserResult(), result -> onUserFetched(result));
    }

    /**
     * The request is captured in the callback so onSocialLoginResult can choose the Facebook or
     * the generic navigator hooks from its provider.
     */
    public void socialLogin(SocialLoginRequest socialLoginRequest) {
        failure.setCode(103);
        socialLoginEvent.addSource(navigator.socialLoginResult(socialLoginRequest), result -> onSocialLoginResult(socialLoginRequest, result));
    }

    /**
     * The flag travels with the callback: in onOtpVerifyResult, true saves the user even when the
     * countries differ and resets the stored profile data.
     */
    public final void submitOtpVerification(OTPVerificationRequestModel verificationRequestModel, boolean isAddNumberAPiEnabled) {
        otpVerifyEvent.addSource(navigator.verifyOtpResult(verificationRequestModel), result -> onOtpVerifyResult(isAddNumberAPiEnabled, result));
    }

    public boolean isArabicLocale() {
        return navigator.isArabic();
    }

    public boolean isSocialEnabled() {
        return navigator.checkSocialEnabled();
    }


    public boolean getSessionFlag() {
        return sessionFlag;
    }

    public boolean isLoyaltyEnabled() {
        return navigator.isLoyaltyFeatureEnable();
    }


    /**
     * Matches against the navigator's phone regex, not the stored regex that the validators use.
     */
    public boolean isValidCode(String phoneNumer) {
        return AppUtils.matchesPattern(phoneNumer, navigator.getPhoneRegex());
    }

    /**
     * Unlike isPhoneValid, this always updates the request source before validating.
     */
    public boolean validateRequest(OTPRequestModel otpRequestModel, String source) {
        navigator.setRequestSource(source);

        PhoneValidator validator = new PhoneValidator(navigator.getDataManager().getPrefManager().getPhoneRegex(), navigator.getEmailRegex());
        return validatePhone(otpRequestModel.getPhnNo(), validator);
    }

    /**
     * On success the plain user is published and the navigator's country is passed to
     * AnalyticsEvents.
     */
    public final void onUserFetched(Result<UserModel> result) {
        if (result.isSuccessful()) {
            userLiveData.setValue(result.getData());
            AnalyticsEvents.setCountry(navigator.getCountry());
            setUserCrashlyticsData();
        } else {
            failure.setMessage(result.getFailureResponse().getMessage());
            failure.setCode(result.getFailureResponse().getCode());
            failure.setStatus(result.getFailureResponse().getStatus());
            getFailureResponseLiveData().setValue(new Event<>(failure));
        }
    }

    /**
     * Provider "FB" is compared ignoring case, so "fb" takes the Facebook hooks too.
     */
    public final void onSocialLoginResult(SocialLoginRequest socialLoginRequest, Result<UserModel> result) {
        if (result.isSuccessful()) {
            if (socialLoginRequest.getProvider().equalsIgnoreCase("FB")) {
                navigator.onFacebookLogin();
            } else {
                navigator.onSocialLoginSuccess();
            }
            user = result.getData();

            if(user.getPhnNo() !=null){
                PrefManager.getInstance().setPhoneNumber(user.getPhnNo());
            }

            // A profile at step 1 and a verified, non-blank email each trigger saving; when both
            // hold, the user is saved twice. The Event is published in either case.
            if (user.getProfileStep() == 1) {
                navigator.saveUserData(user);
                navigator.getDataManager().getPrefManager().saveUser(user);
            }

            if (!StringUtils.isBlank(user.getEmail()) && user.getEmailVerified() == 1) {
                navigator.saveUserData(user);
                navigator.getDataManager().getPrefManager().saveUser(user);
                setUserCrashlyticsData();
            }
            socialLoginEvent.setValue(new Event<>(result.getData()));
        } else {
            // A failure also stores result.getMsg() as the API message before the shared failure
            // is filled.
            if (socialLoginRequest.getProvider().equalsIgnoreCase("FB")) {
                navigator.onFacebookLoginFailure(result.getFailureResponse().getMessage(), result.getFailureResponse().getCode());
            } else {
                navigator.onSocialLoginFailure(result.getFailureResponse().getMessage(), result.getFailureResponse().getCode());
            }
            PrefManager.getInstance().setApiMessage(result.getMsg());
            failure.setMessage(result.getFailureResponse().getMessage());
            failure.setCode(result.getFailureResponse().getCode());
            failure.setStatus(result.getFailureResponse().getStatus());
            getFailureResponseLiveData().setValue(new Event<>(failure));
        }
    }

    /**
     * Persistence runs only when the returned user is non-null with profile step 1; any success
     * still publishes the data, even when it is null.
     */
    public final void onOtpVerifyResult(boolean isAddNumberAPiEnabled, Result<UserModel> result) {
        if (result.isSuccessful()) {
            navigator.onOtpSuccess();
            user = result.getData();

            if (user != null && user.getProfileStep() == 1) {
                navigator.saveUserData(user);
                navigator.onProfileIncomplete();
                // Country ids are compared ignoring case, so ids that differ only in letter case
                // match. Only on a match is the saved address read and saved back; the cart id is
                // stored either way.
                if (navigator.getDataManager().getPrefManager().getCountryIdOrDefault().equalsIgnoreCase(user.getCountry())) {
                    SavedAddress savedAddress = navigator.getDataManager().getPrefManager().getSavedAddress();
                    navigator.getDataManager().getPrefManager().setLoginCartId(user.getCartId());
                    navigator.getDataManager().getPrefManager().saveSavedAddressIfPresent(savedAddress);
                } else {
                    navigator.getDataManager().getPrefManager().setLoginCartId(user.getCartId());
                }
                // Saving the user needs either the same country or the add-number flag from
                // submitOtpVerification.
                if (navigator.getDataManager().getPrefManager().getCountryIdOrDefault().equalsIgnoreCase(user.getCountry()) || isAddNumberAPiEnabled) {
                    navigator.getDataManager().getPrefManager().saveUser(user);
                }
                setUserCrashlyticsData();
                // Removing MULTI_PROFILE_DATA before the next line means getMultiProfiles there
                // reads the store after that removal.
                if (isAddNumberAPiEnabled){
                    navigator.getDataManager().getPrefManager().setProfileStatus("failure");
                    navigator.getDataManager().getPrefManager().removePref("MULTI_PROFILE_DATA");
                }
                navigator.getDataManager().getPrefManager().saveProfileEntry(PrefManager.getInstance().getMultiProfiles(), user);
            }
            otpVerifyEvent.setValue(new Event<>(result.getData()));
        } else {
            // The navigator gets both a failure callback and an error display, with the code as a
            // string, before the shared failure is posted.
            navigator.onOtpFailure(result.getFailureResponse().getMessage());
            navigator.showError(result.getFailureResponse().getMessage(), String.valueOf(result.getFailureResponse().getCode()));
            failure.setMessage(result.getFailureResponse().getMessage());
            failure.setCode(result.getFailureResponse().getCode());
            failure.setStatus(result.getFailureResponse().getStatus());
            getFailureResponseLiveData().setValue(new Event<>(failure));
        }
    }

    /**
     * Success publishes the whole Result, not just its data, wrapped in an Event.
     */
    public final void onVerifyResult(Result<OtpResponseData> result) {
        if (result.isSuccessful()) {
            verifyOtpResult.setValue(new Event<>(result));
        } else {
            failure.setMessage(result.getFailureResponse().getMessage());
            failure.setCode(result.getFailureResponse().getCode());
            failure.setStatus(result.getFailureResponse().getStatus());
            getFailureResponseLiveData().setValue(new Event<>(failure));
        }
    }

    /**
     * Consent is marked checked only after the OTP was sent successfully.
     */
    public final void onOtpSent(Result<OtpResponseData> result) {
        if (result.isSuccessful()) {
            otpSentResult.setValue(new Event<>(result));
            PrefManager.getInstance().setUserConsentChecked(true);
        } else {
            navigator.showError(result.getFailureResponse().getMessage(), String.valueOf(result.getFailureResponse().getCode()));
            failure.setMessage(result.getFailureResponse().getMessage());
            failure.setCode(result.getFailureResponse().getCode());
            failure.setStatus(result.getFailureResponse().getStatus());
            getFailureResponseLiveData().setValue(new Event<>(failure));
        }
    }

    public final void onEmailOtpSent(Result<OtpResponseData> result) {
        if (result.isSuccessful()) {
            emailOtpResult.setValue(new Event<>(result));
        } else {
            navigator.showError(result.getFailureResponse().getMessage(), String.valueOf(result.getFailureResponse().getCode()));
            failure.setMessage(result.getFailureResponse().getMessage());
            failure.setCode(result.getFailureResponse().getCode());
            failure.setStatus(result.getFailureResponse().getStatus());
            getFailureResponseLiveData().setValue(new Event<>(failure));
        }
    }

    /**
     * The navigator gets "Login Page" as the login source and refreshes the header device id
     * before observers see the Result.
     */
    public final void onLoginResult(Result<UserModel> result) {
        if (result.isSuccessful()) {
            navigator.loginSuccessWalaLogin("Login Page");
            navigator.updateDeviceIdForHeader();
            loginResult.setValue(new Event<>(result));
        } else {
            // The message comes from AppUtils.getLoginErrorMessage applied to the failure response
            // rather than from its raw text.
            failure.setMessage(AppUtils.getLoginErrorMessage(result.getFailureResponse()));
            failure.setCode(result.getFailureResponse().getCode());
            failure.setStatus(result.getFailureResponse().getStatus());
            getFailureResponseLiveData().setValue(new Event<>(failure));
        }
    }

    public void onStart() {
        navigator.setLoading(true);
    }

    public void showDialog() {
        navigator.showDialogEvents(dialogEvents);
    }

    public EventLiveData<Event<String>> getDialogEvents() {
        return dialogEvents;
    }

    /**
     * Combines the user's country code, country, email, name and number with the stored access
     * token and the device id of the active context.
     */
    public LoyaltyAddNumberRequest buildAddNumberRequest(UserModel userModel) {
        return new LoyaltyAddNumberRequest(AppConstants.CLIENT_ID, userModel.getcCode(),
                userModel.getCountry(), userModel.getEmail(), userModel.getName(),
                userModel.getNumber(), navigator.getDataManager().getPrefManager().getAccessToken(), DeviceInfo.getDeviceId(App.getActiveContext()));
    }

    /**
     * Sets failure's code to 101 after the navigator prepares the request; results go to
     * verifyOtpResult through onVerifyResult.
     */
    public void sendOtp(OTPRequestModel otpRequestModel) {
        navigator.prepareOtpRequest();
        failure.setCode(101);

        // Detach the previous request so only the latest one is observed
        if (otpRequestSource != null) {
            verifyOtpResult.removeSource(otpRequestSource);
        }

        otpRequestSource = navigator.requestOtp(otpRequestModel);
        verifyOtpResult.addSource(otpRequestSource, result -> onVerifyResult(result));
    }

    public void saveFirstLogin(boolean b) {
        navigator.saveFirstAmrLogin(b);
    }

    public void storeUser(UserModel userModel) {
        navigator.saveUserLocally(userModel);
    }

    public void storeSessionKey(String sessionKey) {
        navigator.saveSessionKey(sessionKey);
    }

    public void requestPhoneOtp(OTPRequestModel otpRequestModel, String sourcePage) {
        navigator.setRequestSource(sourcePage);
        sendPhoneOtp(otpRequestModel, new PhoneValidator(navigator.getDataManager().getPrefManager().getPhoneRegex(), navigator.getEmailRegex()));
    }

    public void requestEmailOtp(OTPRequestModel otpRequestModel) {
        navigator.setRequestSource("email");
        sendEmailOtp(otpRequestModel, new PhoneValidator(navigator.getDataManager().getPrefManager().getPhoneRegex(), navigator.getEmailRegex()));
    }

    public void changeCountry() {
        navigator.changeCountryInPreference();
    }

    /**
     * The entered country code, phone and email are copied into user only after validation passes;
     * then failure's code is set to 100 and the answer arrives at otpSentResult. An invalid number
     * posts its error and sends nothing.
     */
    public void sendPhoneOtp(OTPRequestModel otpRequestModel, PhoneValidator validator) {
        boolean isValid = validatePhone(otpRequestModel.getPhnNo(), validator);

        if (isValid) {
            user.setcCode(otpRequestModel.getcCode());
            user.setPhnNo(otpRequestModel.getPhnNo());
            user.setEmail(otpRequestModel.getEmail());

            failure.setCode(100);
            otpSentResult.addSource(navigator.requestOtp(otpRequestModel), result -> onOtpSent(result));
        }


    }
    /**
     * Leading and trailing spaces are trimmed before matching against the navigator's email regex;
     * a null error means valid.
     */
    public boolean isEmailValid(Editable s) {
        ValidationError error = validateEmail(s.toString().trim(), createEmailValidator());
        return error == null ? true : false;
    }

    /**
     * Uses the same gate and user update as sendPhoneOtp, checking the request's phone number;
     * only the target LiveData and the handler differ.
     */
    public void sendEmailOtp(OTPRequestModel otpRequestModel, PhoneValidator validator) {
        boolean isValid = validatePhone(otpRequestModel.getPhnNo(), validator);
        if (isValid) {
            user.setcCode(otpRequestModel.getcCode());
            user.setPhnNo(otpRequestModel.getPhnNo());
            user.setEmail(otpRequestModel.getEmail());

            failure.setCode(100);
            emailOtpResult.addSource(navigator.requestOtp(otpRequestModel), result -> onEmailOtpSent(result));
        }
    }

    public void clearCart(boolean isCountryChanged) {
        navigator.clearCartTable(isCountryChanged);
    }

    /**
     * The message is set twice: first the raw text, then getLoginErrorMessage applied to the
     * filled failure, so the code and status must be set before that call.
     */
    public void onLoyaltyFailure(AMRPelroliaFailureResponse response) {
        failure.setMessage(response.getMessage());
        failure.setCode(response.getCode());
        switch (response.getStatus()) {
            case CONNECTION_FAILED:
                failure.setStatus(FailureResponse.Status.CONNECTION_FAILED);
                break;
            case NO_INTERNET:
                failure.setStatus(FailureResponse.Status.NO_INTERNET);
                break;
            case EMPTY_DATA:
                failure.setStatus(FailureResponse.Status.EMPTY_DATA);
                break;
            case UNKNOWN_ERROR:
                failure.setStatus(FailureResponse.Status.UNKNOWN_ERROR);
                break;

            // Any status outside the four listed maps to SESSION_EXPIRED.
            default:
                failure.setStatus(FailureResponse.Status.SESSION_EXPIRED);
                break;
        }
        failure.setMessage(AppUtils.getLoginErrorMessage(failure));
        getFailureResponseLiveData().setValue(new Event<>(failure));
    }

    /**
     * A country change clears the cart, passing false to clearCartTable, before the menu and
     * address sync, which receives the stored menu id and temporary menu id.
     */
    public final void refreshMenuAddress(boolean isCountryChanged) {
        if (isCountryChanged) {
            navigator.clearCartTable(false);
        }
        navigator.syncMenuHomeAddressData(isCountryChanged, ServiceLocator.getInstance().getPrefManager().getMenuId(), ServiceLocator.getInstance().getPrefManager().getMenuTempId());
    }

    /**
     * sessionFlag, resendAllowed and termsAccepted are only stored here for the screen to read
     * back; nothing in this class branches on them.
     */
    public void setSessionFlag(boolean isToFinish) {
        sessionFlag = isToFinish;
    }

    public void finishFlow() {
        navigator.finish();
    }

    public void setResendAllowed(boolean isResend) {
        resendAllowed = isResend;
    }

    public void logAnalyticsLogin(String screen, String category, String action, String userType, String status, String detail) {
        AnalyticsEvents.logLoginEvent(screen, category, action, navigator.getCountry(), userType, status, detail);
        Analytics.INSTANCE.trackLogin(screen, category, action, navigator.getCountry(), userType, status, "login", null);
    }

    public void setTermsAccepted(boolean value) {
        termsAccepted = value;
    }

    public void openRegistration() {
        navigator.openRegistrationScreen();
    }

    public void skipOnboarding() {
        navigator.skipOnboardingFlow();
    }

    public void changeCountryAndRefresh(boolean isCountryChanged) {
        navigator.changeCountryInPreference();
        refreshMenuAddress(isCountryChanged);
    }

    public MutableLiveResult<UserModel> getUserLiveData() {
        return userLiveData;
    }

    /**
     * Only users flagged as new are saved; null is ignored.
     */
    public void handleNewUser(UserModel user) {
        if (user != null && user.getNewUser()) {
            navigator.saveUserData(user);
        }
    }

    public String getCountryCode() {
        return navigator.getCountryCode();
    }

    /**
     * Nothing happens when the validation has no country; otherwise the country and its
     * getCountryAr value are stored before the preference change and menu refresh, with
     * isCountryCode passed as the country-changed flag.
     */
    public void applyCountryValidation(CountrySpecificValidation countrySpecificValidation, boolean isCountryCode) {
        if (countrySpecificValidation.getCountry() != null) {
            ServiceLocator.getInstance().getPrefManager().setCountryNameAll(countrySpecificValidation.getCountry());
            ServiceLocator.getInstance().getPrefManager().setCountryCodeRaw(countrySpecificValidation.getCountryAr());
            navigator.changeCountryInPreference();
            refreshMenuAddress(isCountryCode);
        }
    }

    public boolean getResendAllowed() {
        return resendAllowed;
    }

    public void onLanguageChanged(String item) {
        navigator.applyLanguage(item);
    }

    public boolean getTermsAccepted() {
        return termsAccepted;
    }

    /**
     * Copies the same three fields as the send methods, but without any validation.
     */
    public void fillUserFromRequest(OTPRequestModel otpRequestModel) {
        user.setcCode(otpRequestModel.getcCode());
        user.setPhnNo(otpRequestModel.getPhnNo());
        user.setEmail(otpRequestModel.getEmail());
    }

    public MutableLiveResult<Event<Result<OtpResponseData>>> getOtpSentResult() {
        return otpSentResult;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    /** The number of the user signing in. */
    public String getPhoneNumber() {
        return user.getPhnNo();
    }

    /** The name of the user signing in. */
    public String getFullName() {
        return user.getName();
    }

    // ---- what the lucky draw reads of the code it sends (HardeesLuckyDrawFragment) ----

    /** The answers to sendOtp: verifyOtpResult. */
    public final MutableLiveResult<Event<Result<OtpResponseData>>> otpResponseLiveData = verifyOtpResult;

    /**
     * An alias of validationErrors, so errors posted by the validation methods reach observers of
     * either name.
     */
    public final EventLiveData<ValidationError> validationErrorLiveData = validationErrors;

    /** The message for an invalid number (getPhoneErrorMessage). */
    public String getValidationErrorMessage(Context context, ValidationError error) {
        return getPhoneErrorMessage(context, error);
    }
}
