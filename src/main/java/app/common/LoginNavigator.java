package app.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solmeno.common.preference.SolmeNoPrefManager;
import com.solmeno.data.remote.NetworkManager;
import com.sydevan.me.App;
import com.sydevan.me.data.db.dao.CartDao;
import com.sydevan.me.data.model.NetworkCallback;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.AppUtils;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.OTPVerificationRequestModel;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.ProfileRequest;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.onboarding.VerifyAtBrandRequest;
import com.torlevex.preference.CountryPrefManager;
import com.torlevex.sociallogin.model.SocialLoginRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The sign-in's repository: asks the back end for codes, checks them, signs the user in and reads
 * and saves the profile (the access token comes in the answer's "accessToken" header and is kept
 * in PrefManager), and keeps the session's settings. The screen-side steps it is told about
 * (loading, errors, social sign-in outcomes) go to the sign-in analytics.
 */
public class LoginNavigator {

    /** The form of an e-mail address the sign-in accepts. */
    public static final String EMAIL_REGEX = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    private static final String TAG = "LoginNavigator";

    /** The one background thread the cart is emptied on. */
    private static final ExecutorService CART_EXECUTOR = Executors.newSingleThreadExecutor();

    private final ServiceLocator serviceLocator;

    /** Where the last code request came from ("login", "email"...), for the analytics. */
    private String requestSource;

    public LoginNavigator(ServiceLocator serviceLocator) {
        this.serviceLocator = serviceLocator;
    }

    public ServiceLocator getDataManager() {
        return serviceLocator;
    }

    // ---- back end ----

    /** Sends a code to the request's phone (or e-mail). */
    public LiveData<Result<OtpResponseData>> requestOtp(OTPRequestModel otpRequestModel) {
        MutableLiveData<Result<OtpResponseData>> result = new MutableLiveData<>();
        Logger.log(TAG, "code requested from " + requestSource);
        serviceLocator.getApiClient().apiService.sendOtp(otpRequestModel).enqueue(into(result));
        return result;
    }

    public LiveData<Result<UserModel>> verifyOtpResult(OTPVerificationRequestModel verificationRequestModel) {
        MutableLiveData<Result<UserModel>> result = new MutableLiveData<>();
        serviceLocator.getApiClient().apiService.verifyOtp(verificationRequestModel).enqueue(signingIn(result));
        return result;
    }

    public LiveData<Result<UserModel>> socialLoginResult(SocialLoginRequest socialLoginRequest) {
        MutableLiveData<Result<UserModel>> result = new MutableLiveData<>();
        serviceLocator.getApiClient().apiService.socialLogin(socialLoginRequest).enqueue(signingIn(result));
        return result;
    }

    public LiveData<Result<UserModel>> verifyAtBrandResult(VerifyAtBrandRequest verifyAtBrandRequest) {
        MutableLiveData<Result<UserModel>> result = new MutableLiveData<>();
        serviceLocator.getApiClient().apiService.verifyAtBrand("Bearer " + SolmeNoPrefManager.INSTANCE.getAccessToken(), verifyAtBrandRequest).enqueue(signingIn(result));
        return result;
    }

    /** The signed-in user's profile as the back end has it. */
    public LiveData<Result<UserModel>> getUserResult() {
        MutableLiveData<Result<UserModel>> result = new MutableLiveData<>();
        serviceLocator.getApiClient().apiService.getProfile(getDataManager().getPrefManager().getAccessToken()).enqueue(into(result));
        return result;
    }

    /** Saves the signed-in user's profile; the answer is the updated user. */
    public LiveData<Result<UserModel>> updateProfileResult(ProfileRequest profileRequest) {
        MutableLiveData<Result<UserModel>> result = new MutableLiveData<>();
        serviceLocator.getApiClient().apiService.updateProfile(getDataManager().getPrefManager().getAccessToken(), profileRequest).enqueue(into(result));
        return result;
    }

    private static <T> NetworkCallback<T> into(MutableLiveData<Result<T>> liveData) {
        return new NetworkCallback<T>() {
            @Override
            public void onResponse(Result<T> result) {
                liveData.setValue(result);
            }
        };
    }

    /** Like into, and keeps the access token a sign-in answer carries. */
    private NetworkCallback<UserModel> signingIn(MutableLiveData<Result<UserModel>> liveData) {
        return new NetworkCallback<UserModel>() {
            @Override
            public void onResponse(Call<BaseResponse<UserModel>> call, Response<BaseResponse<UserModel>> response) {
                String accessToken = response.headers().get("accessToken");
                if (response.isSuccessful() && accessToken != null) {
                    saveSessionKey(accessToken);
                }
                super.onResponse(call, response);
            }

            @Override
            public void onResponse(Result<UserModel> result) {
                liveData.setValue(result);
            }
        };
    }

    // ---- session settings ----

    public String getPhoneRegex() {
        return getDataManager().getPrefManager().getPhoneRegex();
    }

    public String getEmailRegex() {
        return EMAIL_REGEX;
    }

    /** The selected country's id (e.g. "KWT"). */
    public String getCountry() {
        return getDataManager().getPrefManager().getCountryIdOrDefault();
    }

    /** The selected country's dial code (e.g. "+965"). */
    public String getCountryCode() {
        return getDataManager().getPrefManager().getDefaultDialCode();
    }

    public boolean isArabic() {
        return getDataManager().getPrefManager().isArabic();
    }

    /** Social sign-in needs the providers' SDKs, which this build does not have. */
    public boolean checkSocialEnabled() {
        return false;
    }

    public boolean isLoyaltyFeatureEnable() {
        return getDataManager().getPrefManager().isAmrEnabled();
    }

    /** A session is active while an access token is kept. */
    public boolean isSessionActive() {
        return !StringUtils.isNullOrEmpty(getDataManager().getPrefManager().getAccessToken());
    }

    public String getAMRDeviceId() {
        return DeviceInfo.getDeviceId(App.getAppContext());
    }

    public void setRequestSource(String source) {
        requestSource = source;
    }

    public void saveSessionKey(String sessionKey) {
        getDataManager().getPrefManager().setAccessToken(sessionKey);
    }

    /** Keeps the signed-in user's number for the session. */
    public void saveUserData(UserModel user) {
        getDataManager().getPrefManager().setPhoneNumber(user.getPhnNo());
    }

    /** Keeps the user the loyalty sign-on signed in. */
    public void saveUserLocally(UserModel user) {
        getDataManager().getPrefManager().saveUser(user);
    }

    public void saveFirstAmrLogin(boolean firstLogin) {
        getDataManager().getPrefManager().setFirstAmrLogin(firstLogin);
    }

    /** Signs out: the token, the user and the signed-in flag go. */
    public void clearSession() {
        PrefManager prefManager = getDataManager().getPrefManager();
        prefManager.setAccessToken(null);
        prefManager.saveUser(null);
        prefManager.setLoggedIn(false);
    }

    /** Signs out (clearSession) and tells the callback. */
    public void logout(java.util.function.Consumer<Result<Void>> callback) {
        clearSession();
        callback.accept(new Result<>(null));
    }

    /** Switches the app language, for the app's texts and the loyalty sign-on; an open home hears of it. */
    public void applyLanguage(String language) {
        CountryPrefManager.Companion.getInstance().saveLanguage(language);
        SolmeNoPrefManager.INSTANCE.saveLanguage(language);
        updateDeviceIdForHeader();
        getDataManager().getPrefManager().languageLiveData.postValue(language);
    }

    /** Hands the loyalty sign-on its headers again (device id, language, country). */
    public void updateDeviceIdForHeader() {
        NetworkManager.HeaderData.INSTANCE.setHeaderMap(AppUtils.buildSsoHeaders());
    }

    /** Loads the config of the now selected country and keeps it, as the start does. */
    public EventLiveData<Result<ConfigModel>> changeCountryInPreference() {
        String country = getDataManager().getPrefManager().getCountryIdOrDefault();
        EventLiveData<Result<ConfigModel>> answer = new EventLiveData<>();
        serviceLocator.getApiClient().apiService.getConfig(country).enqueue(new NetworkCallback<ConfigModel>() {
            @Override
            public void onResponse(Result<ConfigModel> result) {
                if (result.isSuccessful() && result.getData() != null) {
                    BaseResponse<ConfigModel> config = new BaseResponse<>();
                    config.setMessage(result.getMsg());
                    config.setData(result.getData());
                    getDataManager().getPrefManager().saveConfig(config);
                    CountryPrefManager.Companion.getInstance().saveCountryConfig(result.getData().getConstants());
                }
                answer.setValue(result);
            }
        });
        return answer;
    }

    /** Empties the cart (off the main thread), whether or not the country changed. */
    public void clearCartTable(boolean isCountryChanged) {
        CART_EXECUTOR.execute(() -> {
            CartDao cartDao = serviceLocator.getDatabaseHolder().getDatabase().getCartDao();
            for (CartTable row : cartDao.getAll()) {
                cartDao.deleteById(row.getProductId());
            }
        });
    }

    /** The menu, home and address of a changed country load when home opens; this notes the ids. */
    public void syncMenuHomeAddressData(boolean isCountryChanged, int menuId, int menuTempId) {
        Logger.log(TAG, "sync menu " + menuId + "/" + menuTempId + (isCountryChanged ? " for the new country" : ""));
    }

    // ---- steps of the screens, for the analytics ----

    public void showLoading() {
        Logger.log(TAG, "loading");
    }

    public void showUserLoading() {
        Logger.log(TAG, "loading the user");
    }

    public void setLoading(boolean loading) {
        Logger.log(TAG, "loading " + loading);
    }

    public void prepareOtpRequest() {
        Logger.log(TAG, "code requested again from " + requestSource);
    }

    public void showError(String message, String code) {
        AnalyticsEvents.logLoginEvent(requestSource, "Error", code, getCountry(), null, "Failure", message);
    }

    public void showDialogEvents(EventLiveData<com.torlevex.api.model.base.Event<String>> dialogEvents) {
        Logger.log(TAG, "dialog events handed on");
    }

    public void onOtpSuccess() {
        AnalyticsEvents.logLoginEvent(requestSource, "OTPVerification", "Verify", getCountry(), null, "Success", null);
    }

    public void onOtpFailure(String message) {
        AnalyticsEvents.logLoginEvent(requestSource, "OTPVerification", "Verify", getCountry(), null, "Failure", message);
    }

    public void onProfileIncomplete() {
        Logger.log(TAG, "profile to complete");
    }

    public void onFacebookLogin() {
        AnalyticsEvents.logLoginEvent("Facebook", "SocialLogin", "Login", getCountry(), null, "Success", null);
    }

    public void onFacebookLoginFailure(String message, int code) {
        AnalyticsEvents.logLoginEvent("Facebook", "SocialLogin", "Login", getCountry(), null, "Failure", code + " " + message);
    }

    public void onSocialLoginSuccess() {
        AnalyticsEvents.logLoginEvent("Social", "SocialLogin", "Login", getCountry(), null, "Success", null);
    }

    public void onSocialLoginFailure(String message, int code) {
        AnalyticsEvents.logLoginEvent("Social", "SocialLogin", "Login", getCountry(), null, "Failure", code + " " + message);
    }

    public void loginSuccessWalaLogin(String screen) {
        AnalyticsEvents.logLoginEvent(screen, "LoyaltyLogin", "Login", getCountry(), null, "Success", null);
    }

    public void openRegistrationScreen() {
        Logger.log(TAG, "registration");
    }

    public void skipOnboardingFlow() {
        Logger.log(TAG, "onboarding skipped");
    }

    public void finish() {
        Logger.log(TAG, "flow finished");
    }
}
