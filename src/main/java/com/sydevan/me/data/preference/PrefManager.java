package com.sydevan.me.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydevan.me.App;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.config.AddressTypeConfig;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.api.model.config.CountryConstants;
import com.torlevex.api.model.config.CouponErrorReasons;
import com.torlevex.api.model.config.ErrorMessages;
import com.torlevex.api.model.config.PromotionErrorMessage;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.preference.CountryPrefManager;

import java.util.List;
import java.util.Locale;

/**
 * The app's preference store (SharedPreferences of the app context): the back end's base URL, the
 * config loaded at start, the signed-in user and the per-country settings. The language and the
 * selected country are CountryPrefManager's; this class reads them from there.
 */
public class PrefManager {

    private static final String PREF_NAME = "app_prefs";

    private static final String KEY_BASE_URL = "baseUrl";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_USER = "user";
    private static final String KEY_COUPON_CODE = "couponCode";
    private static final String KEY_SAVED_ADDRESS = "savedAddress";
    private static final String KEY_COUNTRY_CONSTANTS = "countryConstants";
    private static final String KEY_ADDRESS_TYPE_CONFIGS = "addressTypeConfigs";
    private static final String KEY_DEFAULT_PICKUP_SCREEN = "defaultPickupScreen";
    private static final String KEY_PREP_TIME_RANGE = "prepTimeRange";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_AMR_ENABLED = "amrEnabled";
    private static final String KEY_AMR_KEY = "amrKey";

    private static final PrefManager INSTANCE = new PrefManager();

    private final Gson gson = new Gson();

    private PrefManager() {
    }

    public static PrefManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return App.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private <T> T read(String key, java.lang.reflect.Type type) {
        String json = preferences().getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    /** The back end's base URL, or null when none is set (AppUtils then uses the fixed one). */
    public String getBaseUrl() {
        return preferences().getString(KEY_BASE_URL, null);
    }

    public void setBaseUrl(String baseUrl) {
        preferences().edit().putString(KEY_BASE_URL, baseUrl).apply();
    }

    /** The config the app loaded at start, or null before the first load. */
    public BaseResponse<ConfigModel> getConfig() {
        return read(KEY_CONFIG, new TypeToken<BaseResponse<ConfigModel>>() { }.getType());
    }

    public void saveConfig(BaseResponse<ConfigModel> config) {
        preferences().edit().putString(KEY_CONFIG, gson.toJson(config)).apply();
    }

    public CouponErrorReasons getCouponErrorReasons() {
        BaseResponse<ConfigModel> config = getConfig();
        return config == null || config.getData() == null ? null : config.getData().getCouponErrorReasons();
    }

    /** The promotion messages of the config's other error messages. */
    public PromotionErrorMessage getPromotionErrorMessage2() {
        BaseResponse<ConfigModel> config = getConfig();
        ErrorMessages errorMessages = config == null || config.getData() == null ? null : config.getData().getErrorMessages();
        return errorMessages == null || errorMessages.getOtherErrorMsg() == null ? null
                : errorMessages.getOtherErrorMsg().getPromotionErrorMessage();
    }

    /** The app language code ("en" or "ar"). */
    public String getLocaleString() {
        return CountryPrefManager.Companion.getInstance().getLanguage();
    }

    public boolean isArabic() {
        return CountryPrefManager.Companion.getInstance().isArabic();
    }

    /** The selected country's id (e.g. "KWT"), or the default country. */
    public String getCountryIdOrDefault() {
        return CountryPrefManager.Companion.getInstance().getSelectedCountry();
    }

    /** The selected country as a key: its id in lower case (e.g. "kwt"). */
    public String getCountryKeyOrDefault() {
        return getCountryIdOrDefault().toLowerCase(Locale.ROOT);
    }

    public UserModel getUserModel() {
        return read(KEY_USER, UserModel.class);
    }

    public void saveUser(UserModel user) {
        preferences().edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    public String getEmail() {
        UserModel user = getUserModel();
        return user == null ? null : user.getEmail();
    }

    public String getUserId() {
        UserModel user = getUserModel();
        return user == null ? null : user.getId();
    }

    public String getName() {
        UserModel user = getUserModel();
        return user == null ? null : user.getName();
    }

    public String getPhone() {
        UserModel user = getUserModel();
        return user == null ? null : user.getPhnNo();
    }

    public String getUserDialCode() {
        UserModel user = getUserModel();
        return user == null ? null : user.getcCode();
    }

    /** 1 for a guest: also when no user is signed in. */
    public int getGuestFlag() {
        UserModel user = getUserModel();
        return user == null ? 1 : user.getIsGuest();
    }

    public String getCouponCode() {
        return preferences().getString(KEY_COUPON_CODE, null);
    }

    public void setCouponCode(String couponCode) {
        preferences().edit().putString(KEY_COUPON_CODE, couponCode).apply();
    }

    public SavedAddress getSavedAddress() {
        return read(KEY_SAVED_ADDRESS, SavedAddress.class);
    }

    /** The selected country's constants (cart amount and payment method names), or null. */
    public CountryConstants getCountryConstants() {
        return read(KEY_COUNTRY_CONSTANTS, CountryConstants.class);
    }

    public List<AddressTypeConfig> getAddressTypeConfigs() {
        return read(KEY_ADDRESS_TYPE_CONFIGS, new TypeToken<List<AddressTypeConfig>>() { }.getType());
    }

    public String getDefaultPickupScreen() {
        return preferences().getString(KEY_DEFAULT_PICKUP_SCREEN, null);
    }

    /** How many minutes the preparation time may run over; 0 when no range is set. */
    public int getPrepTimeRange() {
        return preferences().getInt(KEY_PREP_TIME_RANGE, 0);
    }

    public String getCurrency() {
        return preferences().getString(KEY_CURRENCY, null);
    }

    public boolean isAmrEnabled() {
        return preferences().getBoolean(KEY_AMR_ENABLED, false);
    }

    /** The salt key of the loyalty sign-on, or null. */
    public String getAmrKey() {
        return preferences().getString(KEY_AMR_KEY, null);
    }
}
