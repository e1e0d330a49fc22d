package com.sydevan.me.util;

import java.util.Arrays;
import java.util.List;

import app.common.BrandConfig;
import app.common.ConfigManager;

/**
 * Fixed names and values the app shares: intent actions and extras, shortcut ids, the brand, the
 * sign-in's argument keys and results.
 */
public final class AppConstants {

    public static final String REORDER_SHORTCUT_ACTION = "com.sydevan.me.action.REORDER";
    public static final String EXTRA_REORDER_ID = "reorder_id";
    public static final String REORDER_SHORTCUT_ID = "reorder_shortcut";

    /** The brand code the back end knows the app by. */
    public static final String BRAND_CODE = BrandConfig.Holder.INSTANCE.getBrandCode();

    /** The language the app starts in. */
    public static final String DEFAULT_LANGUAGE = ConfigManager.Companion.getInstance().getEnglishCode();

    /** The client id the loyalty programme knows the app by: its brand code. */
    public static final String CLIENT_ID = BRAND_CODE;

    /** Argument keys of the OTP screen: the number the code went to and its country. */
    public static final String PHONE_NUMBER = "phone_number";
    public static final String COUNTRY_CODE = "country_code";
    public static final String COUNTRY_NAME = "country";
    public static final String IS_NEW_USER = "IS_NEW_USER";
    public static final String IS_REDIRECT_AFTER_LOGIN = "IS_REDIRECT_AFTER_LOGIN";
    public static final String IS_LOGGED_IN_FLOW = "IS_LOGGED_IN_FLOW";

    /** The sign-in's result when the user leaves it from checkout without signing in. */
    public static final int LOGIN_CANCELLED_RESULT = 103;

    /** The failure code a failed menu or price config load is posted with. */
    public static final int MENU_CONFIG_ERROR_CODE = 1001;

    private AppConstants() {
    }

    /** Coupon types. */
    public static final class CouponTypes {

        /** Coupons whose reward is not a price discount (free items, surprise promotions): the menu shows no discount banner for them. */
        public static final List<String> EXCLUDED = Arrays.asList("FREE_ITEM", "SURPRISE");

        private CouponTypes() {
        }
    }

    /** The answer the user gave the cart dialog an address change showed. */
    public enum ClickType {
        DEFAULT, DROP_CART_POSITIVE, DROP_CART_NEGATIVE, REVIEW_CART_POSITIVE, REVIEW_CART_NEGATIVE
    }

    /** What the menu is loaded again by after the address changed. */
    public enum UpdateMenuType {
        MENUTEMPID
    }
}
