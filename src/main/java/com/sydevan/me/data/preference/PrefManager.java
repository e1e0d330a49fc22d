package com.sydevan.me.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydevan.me.App;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.config.AddressTypeConfig;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.api.model.config.CountryConstants;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.config.CouponErrorReasons;
import com.torlevex.api.model.config.ErrorMessages;
import com.torlevex.api.model.config.LuckyDrawLabel;
import com.torlevex.api.model.config.OtherErrorMsg;
import com.torlevex.api.model.config.PromotionErrorMessage;
import com.torlevex.api.model.config.SolmeNo;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.preference.CountryPrefManager;
import com.sydevan.me.data.model.categoryspecificcoupon.CategorySpecificDiscountSettings;
import com.torlevex.api.model.config.CartPurge;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.promotions.Deal;
import com.torlevex.api.model.search.TagDto;

import app.common.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.common.EventLiveData;
import app.common.RegionItem;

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
    private static final String KEY_DEFAULT_PICKUP_SCREEN = "defaultPickupScreen";
    private static final String KEY_PREP_TIME_RANGE = "prepTimeRange";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_AMR_ENABLED = "amrEnabled";
    private static final String KEY_AMR_KEY = "amrKey";
    private static final String KEY_PHONE_REGEX = "phoneRegex";
    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_LOGGED_IN = "loggedIn";
    private static final String KEY_AMR_USER_LOGGED_IN = "amrUserLoggedIn";
    private static final String KEY_LOGGED_IN_WITH_AMR = "loggedInWithAmr";
    private static final String KEY_USER_CONSENT = "userConsentChecked";
    private static final String KEY_MULTI_PROFILE = "MULTI_PROFILE_DATA";
    private static final String KEY_PHONE_NUMBER = "phoneNumber";
    private static final String KEY_API_MESSAGE = "apiMessage";
    private static final String KEY_MENU_ID = "menuId";
    private static final String KEY_MENU_TEMP_ID = "menuTempId";
    private static final String KEY_LOGIN_CART_ID = "loginCartId";
    private static final String KEY_PROFILE_STATUS = "profileStatus";
    private static final String KEY_COUNTRY_CODE_RAW = "countryCodeRaw";
    private static final String KEY_AMR_UI_ENABLED = "amrUiEnabled";
    private static final String KEY_FIRST_AMR_LOGIN = "firstAmrLogin";

    /** Local numbers of the app's countries (Kuwait, Bahrain): eight digits. */
    private static final String DEFAULT_PHONE_REGEX = "^[0-9]{8}$";

    /** The digits of a local number in the app's countries, as DEFAULT_PHONE_REGEX has them. */
    private static final int MOBILE_NUMBER_LENGTH = 8;

    private static final PrefManager INSTANCE = new PrefManager();

    private final Gson gson = new Gson();

    /** The preference store itself, for the screens that read a key of their own; set at each app start. */
    public SharedPreferences preferences;

    private PrefManager() {
    }

    /** Called by the app at start: the store of this application. */
    public void init(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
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
    public PromotionErrorMessage getPromotionErrorMessage() {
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
        CountryConstants constants = read(KEY_COUNTRY_CONSTANTS, CountryConstants.class);
        CountrySpecificValidation validation = constants == null ? getSelectedCountryValidation() : null;
        return validation == null ? constants : validation.getCountryConstants();
    }

    /** The selected country's order types, as its config names them. */
    public List<AddressTypeConfig> getAddressTypeConfigs() {
        BaseResponse<ConfigModel> config = getConfig();
        return config == null || config.getData() == null || config.getData().getConstants() == null ? null
                : config.getData().getConstants().getAddressTypeConfigs();
    }

    public String getDefaultPickupScreen() {
        return preferences().getString(KEY_DEFAULT_PICKUP_SCREEN, null);
    }

    /** How many minutes the preparation time may run over; 0 when no range is set. */
    public int getPrepTimeRange() {
        return preferences().getInt(KEY_PREP_TIME_RANGE, 0);
    }

    /** The stored currency, else the selected country's from the config. */
    public String getCurrency() {
        String currency = preferences().getString(KEY_CURRENCY, null);
        CountrySpecificValidation validation = currency == null ? getSelectedCountryValidation() : null;
        return validation == null ? currency : validation.getCurrency();
    }

    /** Whether the loyalty sign-on is on; when not set here, as the loaded config's "amr" section says. */
    public boolean isAmrEnabled() {
        return preferences().getBoolean(KEY_AMR_ENABLED, getSolmeNo() != null && getSolmeNo().isEnable());
    }

    /** The salt key of the loyalty sign-on, or null. */
    public String getAmrKey() {
        return preferences().getString(KEY_AMR_KEY, null);
    }

    /** Whether the screens show the loyalty sign-on's own pages; when not set here, as the loaded config says. */
    public boolean isAmrUiEnabled() {
        return preferences().getBoolean(KEY_AMR_UI_ENABLED, getSolmeNo() != null && getSolmeNo().isUIEnable());
    }

    /** Whether the user's first sign-in through the loyalty sign-on is still to come. */
    public void setFirstAmrLogin(boolean firstLogin) {
        preferences().edit().putBoolean(KEY_FIRST_AMR_LOGIN, firstLogin).apply();
    }

    /** The pattern a local phone number must match; eight digits when none is stored. */
    public String getPhoneRegex() {
        return preferences().getString(KEY_PHONE_REGEX, DEFAULT_PHONE_REGEX);
    }

    /** The selected country's dial code from the config (e.g. "+965"), or null before it is loaded. */
    public String getDefaultDialCode() {
        BaseResponse<ConfigModel> config = getConfig();
        if (config != null && config.getData() != null && config.getData().getContrySpecificValidation() != null) {
            for (CountrySpecificValidation validation : config.getData().getContrySpecificValidation()) {
                if (getCountryIdOrDefault().equalsIgnoreCase(validation.getCountry())) {
                    return validation.getDefaultCCode();
                }
            }
        }
        return null;
    }

    /** Selects the country (its id, e.g. "KWT") the app serves. */
    public void setCountryNameAll(String country) {
        CountryPrefManager.Companion.getInstance().saveSelectedCountry(country);
    }

    public void setCountryCodeRaw(String countryCode) {
        preferences().edit().putString(KEY_COUNTRY_CODE_RAW, countryCode).apply();
    }

    /** The signed-in user's access token, or null. */
    public String getAccessToken() {
        return preferences().getString(KEY_ACCESS_TOKEN, null);
    }

    public void setAccessToken(String accessToken) {
        preferences().edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    public boolean isLoggedIn() {
        return preferences().getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences().edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public void setAmrUserLoggedIn(boolean loggedIn) {
        preferences().edit().putBoolean(KEY_AMR_USER_LOGGED_IN, loggedIn).apply();
    }

    /** Whether the signed-in user signed in through the loyalty sign-on (its account is deleted there). */
    public boolean isLoggedInWithAmr() {
        return preferences().getBoolean(KEY_LOGGED_IN_WITH_AMR, false);
    }

    public void setLoggedInWithAmr(boolean loggedInWithAmr) {
        preferences().edit().putBoolean(KEY_LOGGED_IN_WITH_AMR, loggedInWithAmr).apply();
    }

    /** Whether the user has accepted the terms when asking for a code; false until then. */
    public Boolean isSavedUserConsent() {
        return preferences().getBoolean(KEY_USER_CONSENT, false);
    }

    public void setUserConsentChecked(boolean checked) {
        preferences().edit().putBoolean(KEY_USER_CONSENT, checked).apply();
    }

    /** The profiles the user has signed in with, one a country; empty when none is stored. */
    public List<UserModel> getMultiProfiles() {
        List<UserModel> profiles = read(KEY_MULTI_PROFILE, new TypeToken<List<UserModel>>() { }.getType());
        return profiles == null ? new ArrayList<>() : profiles;
    }

    /** Stores the user as the profile of the user's country, replacing that country's earlier one. */
    public void saveProfileEntry(List<UserModel> profiles, UserModel user) {
        List<UserModel> entries = new ArrayList<>();
        for (UserModel profile : profiles) {
            if (profile.getCountry() == null || !profile.getCountry().equalsIgnoreCase(user.getCountry())) {
                entries.add(profile);
            }
        }
        entries.add(user);
        preferences().edit().putString(KEY_MULTI_PROFILE, gson.toJson(entries)).apply();
    }

    public void removePref(String key) {
        preferences().edit().remove(key).apply();
    }

    public void setPhoneNumber(String phoneNumber) {
        preferences().edit().putString(KEY_PHONE_NUMBER, phoneNumber).apply();
    }

    /** The message of the last failed sign-in answer. */
    public void setApiMessage(String message) {
        preferences().edit().putString(KEY_API_MESSAGE, message).apply();
    }

    public int getMenuId() {
        return preferences().getInt(KEY_MENU_ID, 0);
    }

    public int getMenuTempId() {
        return preferences().getInt(KEY_MENU_TEMP_ID, 0);
    }

    /** The cart the back end keeps for the signed-in user. */
    public void setLoginCartId(String cartId) {
        preferences().edit().putString(KEY_LOGIN_CART_ID, cartId).apply();
    }

    public void setProfileStatus(String status) {
        preferences().edit().putString(KEY_PROFILE_STATUS, status).apply();
    }

    /** Stores the address again when there is one; null leaves the stored one as it is. */
    public void saveSavedAddressIfPresent(SavedAddress savedAddress) {
        if (savedAddress != null) {
            preferences().edit().putString(KEY_SAVED_ADDRESS, gson.toJson(savedAddress)).apply();
        }
    }

    // ---- home: order type, menu and price config, home settings ----

    private static final String KEY_ORDER_TYPE = "orderType";
    private static final String KEY_TUTORIAL_COUNT = "tutorialCount";
    private static final String KEY_CART_ID = "cartId";
    private static final String KEY_MENU_CONFIG = "menuConfig";
    private static final String KEY_PRICE_CONFIG = "priceConfig";
    private static final String KEY_MENU_CONFIG_SAVED_AT = "menuConfigSavedAt";
    private static final String KEY_SERVER_DATE_TIME = "serverDateTime";
    private static final String KEY_BANNER_SHOWN_AT = "bannerShownAt";
    private static final String KEY_NOTIFICATIONS_ENABLED = "notificationsEnabled";
    private static final String KEY_LOCATION_ENABLED = "locationEnabled";
    private static final String KEY_REORDER_ID = "reorderId";
    private static final String KEY_REORDER_HASH = "reorderHash";

    /** The loyalty sign-on section ("amr") of the loaded config, or null. */
    private SolmeNo getSolmeNo() {
        BaseResponse<ConfigModel> config = getConfig();
        return config == null || config.getData() == null ? null : config.getData().getSolmeNo();
    }

    /** The order type the user picked on home ("DELIVERY" or "PICKUP"), or null before a pick. */
    public String getOrderType() {
        return preferences().getString(KEY_ORDER_TYPE, null);
    }

    public void setOrderType(String orderType) {
        preferences().edit().putString(KEY_ORDER_TYPE, orderType).apply();
    }

    public boolean isDeliveryEnabled() {
        return "DELIVERY".equals(getOrderType());
    }

    /** How often the home tutorial has been shown. */
    public int getTutorialCount() {
        return preferences().getInt(KEY_TUTORIAL_COUNT, 0);
    }

    public void setCartId(String cartId) {
        preferences().edit().putString(KEY_CART_ID, cartId).apply();
    }

    /** The app language code, as getLocaleString. */
    public String getLanguage() {
        return getLocaleString();
    }

    /** The id of the saved pickup store, 0 when no store is saved. */
    public int getStoreId() {
        SavedAddress saved = getSavedAddress();
        return saved == null || saved.getStore() == null ? 0 : saved.getStore().getStoreId();
    }

    public void clearSavedAddress() {
        preferences().edit().remove(KEY_SAVED_ADDRESS).apply();
    }

    /** Forgets the menu: its ids and the menu and price configs it was loaded with. */
    public void resetMenuData() {
        preferences().edit().remove(KEY_MENU_ID).remove(KEY_MENU_TEMP_ID)
                .remove(KEY_MENU_CONFIG).remove(KEY_PRICE_CONFIG).remove(KEY_MENU_CONFIG_SAVED_AT).apply();
    }

    public void setMenuIds(int menuId, int menuTempId) {
        preferences().edit().putInt(KEY_MENU_ID, menuId).putInt(KEY_MENU_TEMP_ID, menuTempId).apply();
    }

    /** Signs the user out on this device: the user, the token, the profiles and the signed-in flag go. */
    public void clearUserData() {
        preferences().edit().remove(KEY_USER).remove(KEY_ACCESS_TOKEN).remove(KEY_MULTI_PROFILE)
                .remove(KEY_LOGGED_IN).apply();
    }

    public MenuConfigModel getMenuConfig() {
        return read(KEY_MENU_CONFIG, MenuConfigModel.class);
    }

    /** Keeps the menu config and when it was saved (getMenuConfigSavedAt). */
    public void saveMenuConfig(MenuConfigModel menuConfig) {
        preferences().edit().putString(KEY_MENU_CONFIG, gson.toJson(menuConfig))
                .putLong(KEY_MENU_CONFIG_SAVED_AT, System.currentTimeMillis()).apply();
    }

    public long getMenuConfigSavedAt() {
        return preferences().getLong(KEY_MENU_CONFIG_SAVED_AT, 0);
    }

    public PriceConfigModel getPriceConfig() {
        return read(KEY_PRICE_CONFIG, PriceConfigModel.class);
    }

    public void savePriceConfig(PriceConfigModel priceConfig) {
        preferences().edit().putString(KEY_PRICE_CONFIG, gson.toJson(priceConfig)).apply();
    }

    /** The back end's time as its server-time answer wrote it. */
    public void setServerDateTime(String serverDateTime) {
        preferences().edit().putString(KEY_SERVER_DATE_TIME, serverDateTime).apply();
    }

    /** When the home banner was last shown (ms), 0 before the first time. */
    public long getBannerShownAt() {
        return preferences().getLong(KEY_BANNER_SHOWN_AT, 0);
    }

    public void setBannerShownAt(long time) {
        preferences().edit().putLong(KEY_BANNER_SHOWN_AT, time).apply();
    }

    public void setNotificationsEnabled(boolean enabled) {
        preferences().edit().putBoolean(KEY_NOTIFICATIONS_ENABLED, enabled).apply();
    }

    public void setLocationEnabled(boolean enabled) {
        preferences().edit().putBoolean(KEY_LOCATION_ENABLED, enabled).apply();
    }

    /** The other error messages of the config (cart-drop dialog texts...), or null before it is loaded. */
    public OtherErrorMsg getOtherErrorMsg() {
        BaseResponse<ConfigModel> config = getConfig();
        ErrorMessages errorMessages = config == null || config.getData() == null ? null : config.getData().getErrorMessages();
        return errorMessages == null ? null : errorMessages.getOtherErrorMsg();
    }

    /** The id of the order being placed again, or null. */
    public String getReorderId() {
        return preferences().getString(KEY_REORDER_ID, null);
    }

    /** The order being placed again, with the hash of its cart; null clears it. */
    public void setReorder(String reorderId, String hash) {
        preferences().edit().putString(KEY_REORDER_ID, reorderId).putString(KEY_REORDER_HASH, hash).apply();
    }

    /** Keeps the access token as the selected country's, for when the user comes back to it. */
    public void saveAccessTokenForCountry() {
        preferences().edit().putString(KEY_ACCESS_TOKEN + "_" + getCountryIdOrDefault(), getAccessToken()).apply();
    }

    // ---- menu and cart ----

    private static final String KEY_CART_UPDATED_AT = "cartUpdatedAt";
    private static final String KEY_MENU_UPDATED_AT = "menuUpdatedAt";
    private static final String KEY_DO_NOT_ASK = "doNotAsk";
    private static final String KEY_CATEGORIES = "categories";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_DEAL = "deal";
    private static final String KEY_COUPON_SOURCE = "couponSource";
    private static final String KEY_MAKE_MEAL_ENABLED = "makeMealEnabled";
    private static final String KEY_MAKE_MEAL_HEADER = "makeMealHeader";
    private static final String KEY_MAKE_MEAL_SUBHEADER = "makeMealSubheader";
    private static final String KEY_REGIONS = "regions";
    private static final String KEY_SELECTED_REGION = "selectedRegion";
    private static final String KEY_ORDER_NOTE = "orderNote";
    private static final String KEY_CART_STORE_ID = "cartStoreId";
    private static final String KEY_GO_GREEN = "goGreenChoices";
    private static final String KEY_BRAND_REGION = "brandRegion";

    public String getCartId() {
        return preferences().getString(KEY_CART_ID, "");
    }

    /** When the cart last changed (ms), 0 for a cart that was never stamped. */
    public long getCartUpdatedAt() {
        return preferences().getLong(KEY_CART_UPDATED_AT, 0);
    }

    public void setCartUpdatedAt(long time) {
        preferences().edit().putLong(KEY_CART_UPDATED_AT, time).apply();
    }

    public void setMenuUpdatedAt(long time) {
        preferences().edit().putLong(KEY_MENU_UPDATED_AT, time).apply();
    }

    /** The selected country's settings (contrySpecificValidation of the loaded config) as JSON, or null. */
    public String getCountryValidation() {
        BaseResponse<ConfigModel> config = getConfig();
        if (config == null || config.getData() == null || config.getData().getContrySpecificValidation() == null) {
            return null;
        }
        for (CountrySpecificValidation validation : config.getData().getContrySpecificValidation()) {
            if (getCountryIdOrDefault().equalsIgnoreCase(validation.getCountry())) {
                return gson.toJson(validation);
            }
        }
        return null;
    }

    /** The selected country's cart purge settings, or null. */
    private CartPurge getCartPurge() {
        String validation = getCountryValidation();
        return validation == null ? null : gson.fromJson(validation, CountrySpecificValidation.class).getCartPurge();
    }

    /** Whether carts are purged in the selected country. */
    public boolean isCartPurgeStatus() {
        CartPurge cartPurge = getCartPurge();
        return cartPurge != null && cartPurge.isStatus();
    }

    /** The hour of day (UTC) at which the day's carts are purged. */
    public int getCartPurgeTime() {
        CartPurge cartPurge = getCartPurge();
        return cartPurge == null ? 0 : cartPurge.getCartPurgeTime();
    }

    /** The hours before the purge hour a cart is still kept. */
    public int getCartPurgeOffset() {
        CartPurge cartPurge = getCartPurge();
        return cartPurge == null ? 0 : cartPurge.getCartPurgeOffset();
    }

    /** The first address type the config offers ("DELIVERY" when it names none). */
    public String getDefaultAddressType() {
        List<AddressTypeConfig> configs = getAddressTypeConfigs();
        if (configs != null) {
            for (AddressTypeConfig config : configs) {
                if (config.isEnable() && config.getType() != null) {
                    return config.getType();
                }
            }
        }
        return "DELIVERY";
    }

    /** The place the order goes to (the saved address or store). */
    public SavedAddress getLocationAddress() {
        return getSavedAddress();
    }

    /** The address of the order placed again, while one is. */
    public SavedAddress getReorderAddress() {
        return getReorderId() == null ? null : getSavedAddress();
    }

    /** The confirmed map point of the saved address, 0 when there is none. */
    public double getLatitude() {
        SavedAddress saved = getSavedAddress();
        return saved == null || saved.getConfirmedLocation() == null ? 0 : saved.getConfirmedLocation().getLat();
    }

    public double getLongitude() {
        SavedAddress saved = getSavedAddress();
        return saved == null || saved.getConfirmedLocation() == null ? 0 : saved.getConfirmedLocation().getLng();
    }

    /** The time zone the stores' time slots are read in. */
    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public boolean hasUserInfo() {
        return getUserModel() != null;
    }

    /** Whether the user asked not to be offered add-ons again. */
    public void setDoNotAsk(boolean doNotAsk) {
        preferences().edit().putBoolean(KEY_DO_NOT_ASK, doNotAsk).apply();
    }

    /** Where customers get help: the config's support address. */
    public String getCustomerCare() {
        BaseResponse<ConfigModel> config = getConfig();
        return config == null || config.getData() == null ? null : config.getData().getSupportEmail();
    }

    /** The coupon deal applied to the cart, or null. */
    public Deal getDeal() {
        return read(KEY_DEAL, Deal.class);
    }

    /** The config's messages of a coupon for some categories, or null. */
    public CategorySpecificDiscountSettings getCategorySpecificSettings() {
        BaseResponse<ConfigModel> config = getConfig();
        return config == null || config.getData() == null ? null : config.getData().getCategorySpecificDiscountSettings();
    }

    /** The currency the menu's prices are in (getCurrency). */
    public String getCurrencyCode() {
        return getCurrency();
    }

    /** 1 where prices include VAT in the country (the product screen then shows what a special price saves). */
    public int getIsVatEnabled() {
        String validation = getCountryValidation();
        return validation == null ? 0 : gson.fromJson(validation, CountrySpecificValidation.class).getIsVatEnabled();
    }

    /** Keeps the coupon deal applied to the cart (null forgets it). */
    public void saveDeal(Deal deal) {
        preferences().edit().putString(KEY_DEAL, deal == null ? null : gson.toJson(deal)).apply();
    }

    /** Where the cart's coupon was picked ("COUPON_LISTING": the deals and offers). */
    public void setCouponSource(String source) {
        preferences().edit().putString(KEY_COUPON_SOURCE, source).apply();
    }

    public boolean isMakeMealEnabled() {
        return preferences().getBoolean(KEY_MAKE_MEAL_ENABLED, false);
    }

    public String getMakeMealHeader() {
        return preferences().getString(KEY_MAKE_MEAL_HEADER, null);
    }

    public String getMakeMealSubheader() {
        return preferences().getString(KEY_MAKE_MEAL_SUBHEADER, null);
    }

    /** The menu's categories as last loaded, or null. */
    public List<CategoryModel> getCategories() {
        return read(KEY_CATEGORIES, new TypeToken<List<CategoryModel>>() { }.getType());
    }

    public void saveCategories(List<CategoryModel> categories) {
        preferences().edit().putString(KEY_CATEGORIES, gson.toJson(categories)).apply();
    }

    public void saveTags(List<TagDto> tags) {
        preferences().edit().putString(KEY_TAGS, gson.toJson(tags)).apply();
    }

    /** The regions orders are delivered to, where the country has them; null otherwise. */
    public List<RegionItem> getRegionList() {
        return read(KEY_REGIONS, new TypeToken<List<RegionItem>>() { }.getType());
    }

    public String getSelectedRegion() {
        return preferences().getString(KEY_SELECTED_REGION, "");
    }

    /** The id of the saved delivery address, or null. */
    public String getStoredAddressId() {
        SavedAddress saved = getSavedAddress();
        return saved == null || saved.getAddress() == null ? null : saved.getAddress().getAddressId();
    }

    public void setOrderNote(String note) {
        preferences().edit().putString(KEY_ORDER_NOTE, note).apply();
    }

    /** The store the cart was filled at ("" before the first item). */
    public String getCartStoreId() {
        return preferences().getString(KEY_CART_STORE_ID, "");
    }

    public void setCartStoreId(String storeId) {
        preferences().edit().putString(KEY_CART_STORE_ID, storeId).apply();
    }

    /** The cart's go-green choices (the types of the config's options ticked, e.g. CUTLERY), which go with its order; null before the cart made any. */
    public java.util.Set<String> getGoGreenChoices() {
        java.util.Set<String> types = preferences().getStringSet(KEY_GO_GREEN, null);
        return types == null ? null : new java.util.TreeSet<>(types);
    }

    /** Null forgets them. */
    public void setGoGreenChoices(java.util.Set<String> types) {
        preferences().edit().putStringSet(KEY_GO_GREEN, types).apply();
    }

    /** The order type, store and brand region the menu is ordered from. */
    public void saveStoreInfo(String orderType, String storeId, String brandRegion) {
        setOrderType(orderType);
        preferences().edit().putString(KEY_CART_STORE_ID, storeId).putString(KEY_BRAND_REGION, brandRegion).apply();
    }

    /** Tells the event the saved store's name (nothing when the order is delivered). */
    public void setEventSource(EventLiveData<Event<String>> selectedStore) {
        SavedAddress saved = getSavedAddress();
        if (saved != null && saved.getStore() != null) {
            selectedStore.setValue(new Event<>(isArabic() ? saved.getStore().getNameAr() : saved.getStore().getNameEn()));
        }
    }

    // ---- the lucky draw's form (HardeesLuckyDrawFragment) and its banner (LuckyDrawRepo) ----

    /** The pattern a local mobile number must match (getPhoneRegex). */
    public String getMobileRegex() {
        return getPhoneRegex();
    }

    public int getMobileNumberLength() {
        return MOBILE_NUMBER_LENGTH;
    }

    /** The config's message for an invalid mobile number, or null before the config is loaded. */
    public String getInvalidMobileMessage() {
        BaseResponse<ConfigModel> config = getConfig();
        ErrorMessages errorMessages = config == null || config.getData() == null ? null : config.getData().getErrorMessages();
        return errorMessages == null || errorMessages.getVALIDATION() == null ? null : errorMessages.getVALIDATION().getINVALIDPHONENO();
    }

    /** The labels of the lucky draw's fields from the config, or null when it names none. */
    public LuckyDrawLabel getLuckyDrawFormLabels() {
        BaseResponse<ConfigModel> config = getConfig();
        return config == null || config.getData() == null ? null : config.getData().getLuckyDrawFormLabels();
    }

    /** The selected country's dial code, e.g. "+965" (getDefaultDialCode). */
    public String getCountryCode() {
        return getDefaultDialCode();
    }

    /** The dial code a number from the device's saved numbers starts with in this country. */
    public String getPhonePrefix() {
        return getDefaultDialCode();
    }

    /** The selected country's id, e.g. "KWT" (getCountryIdOrDefault). */
    public String getCountryId() {
        return getCountryIdOrDefault();
    }

    public String getCountry() {
        return getCountryIdOrDefault();
    }

    public String getDeviceId() {
        return DeviceInfo.getDeviceId(App.getAppContext());
    }

    /** The address the home's image paths are relative to (the config's home blob URL), "" when it names none. */
    public String getImageBaseUrl() {
        BaseResponse<ConfigModel> config = getConfig();
        String url = config == null || config.getData() == null || config.getData().getBlobBaseUrl() == null ? null
                : config.getData().getBlobBaseUrl().getHomeBaseUrl();
        return url == null ? "" : url;
    }

    /** The user's profiles, one a country (getMultiProfiles). */
    public List<UserModel> getProfileList() {
        return getMultiProfiles();
    }

    /** The locale the home's widgets are stored under: the app language. */
    public String getLocale() {
        return getLocaleString();
    }

    // ---- addresses ----

    private static final String KEY_DPOD_POPUP_ENABLED = "dpodPopupEnabled";
    private static final String KEY_ADDRESS_API_STATUS = "addressApiStatus";

    /** Whether a cart the new address changes is reviewed in a dialog first (else changed at once). */
    public boolean isDpodPopupEnabled() {
        return preferences().getBoolean(KEY_DPOD_POPUP_ENABLED, false);
    }

    /** How the last load of the user's addresses went (FAILURE: to be loaded again). */
    public void setAddressApipStatus(com.torlevex.api.model.base.Result.Status status) {
        preferences().edit().putString(KEY_ADDRESS_API_STATUS, status.name()).apply();
    }

    /** The selected country's entry of the config's country list, or null before the config is loaded. */
    public CountrySpecificValidation getSelectedCountryValidation() {
        BaseResponse<ConfigModel> config = getConfig();
        if (config != null && config.getData() != null && config.getData().getContrySpecificValidation() != null) {
            for (CountrySpecificValidation validation : config.getData().getContrySpecificValidation()) {
                if (getCountryIdOrDefault().equalsIgnoreCase(validation.getCountry())) {
                    return validation;
                }
            }
        }
        return null;
    }

    /** The address forms (building, villa) the selected country offers, or null. */
    public com.torlevex.api.model.config.BuildingVillaAddressType getBuildingVillaAddressType() {
        CountrySpecificValidation validation = getSelectedCountryValidation();
        return validation == null ? null : validation.getBuildingVillaAddressType();
    }

    /** The config's validation messages, or null. */
    public com.torlevex.api.model.config.VALIDATION getValidationMessages() {
        BaseResponse<ConfigModel> config = getConfig();
        ErrorMessages errorMessages = config == null || config.getData() == null ? null : config.getData().getErrorMessages();
        return errorMessages == null ? null : errorMessages.getVALIDATION();
    }

    // ---- the home screen (HardeesHomeFragment) ----

    /** The app language when it changes (the home screen puts its own live data here). */
    public androidx.lifecycle.MutableLiveData<String> languageLiveData = new androidx.lifecycle.MutableLiveData<>();
    private final androidx.lifecycle.MutableLiveData<Integer> appUpdate = new androidx.lifecycle.MutableLiveData<>();
    private final androidx.lifecycle.MutableLiveData<Boolean> homeOverlay = new androidx.lifecycle.MutableLiveData<>();

    /** The app update the back end asks for: 1 one the user may skip, 2 one the app needs. */
    public androidx.lifecycle.LiveData<Integer> getAppUpdateLiveData() {
        return appUpdate;
    }

    /** Whether a screen is shown over the home (false once it is closed). */
    public androidx.lifecycle.MutableLiveData<Boolean> getHomeOverlayLiveData() {
        return homeOverlay;
    }

    /** The order type the home's pickup screens are for (getOrderType). */
    public String getPickupType() {
        return getOrderType();
    }

    public void setDeepLinkPending(boolean pending) {
        preferences.edit().putBoolean("DEEP_LINK_PENDING", pending).apply();
    }

    /** The extra details a deep link carries, for the order. */
    public void setExtraDetails(String extraDetails) {
        preferences.edit().putString("EXTRA_DETAILS", extraDetails).apply();
    }
}
