/*
 * Defines the string names for the module's stored settings, grouped into app config, branding and
 * messaging, flow flags, localization, and auth tokens and device details. Every member is an
 * internal compile-time constant on one object, so each string is copied into the code that uses
 * it, and only this module can see them.
 */
package com.solmeno.common.preference

internal object SolmeNoPrefConstants {

    // ---------- App/Config Keys ----------
    internal const val KEY_APP_LANGUAGE = "KEY_APP_LANGUAGE"
    internal const val IMAGE_SAS_TOKEN = "imageSasToken"
    /**
     * Each string in this object is distinct, so no two constants name the same entry. This
     * login-time list and the plain benefits list below are stored separately.
     */
    internal const val BENEFITS_LIST_KEY_AT_LOGIN = "benefits_list_at_login"
    internal const val BENEFITS_LIST_KEY = "benefits_list"
    internal const val REWARD_LIST_URL = "rewardListUrl"

    // ---------- Branding & Messaging ----------
    internal const val AMR_NUDGE_BUTTON_TEXT = "amrNudgeButtonText"
    internal const val AMR_BENEFIT_LOGIN_TITLE = "amrBenefitLoginTitle"
    internal const val EXIST_PROFILE_TEXT = "existProfileText"
    internal const val LOGIN_BUTTON_TEXT = "loginButtonText"
    internal const val LOGIN_TITLE_TEXT = "loginTitleText"
    internal const val MANAGE_ACCOUNT_URL = "manageAccountUrl"
    internal const val AMR_BANNER_IMAGE = "amrBannerImage"
    internal const val CTA_OTHER_OPTION = "ctaotherOption"
    internal const val PARTNER_BRAND_URL = "partnerBrandUrl"
    internal const val HOME_PAGE_URL = "homePageUrl"
    internal const val WALLA_PWA_ICON = "wallaPWAIcon"

    // ---------- Auth & Flow Flags ----------
    internal const val OFFER_UPDATE_CONSENT = "offerUpdateConsent"
    internal const val OFFER_UPDATE_CONSENT_DEFAULT_CHECKED = "offerUpdateConsentDefaultChecked"
    internal const val TNC_CONSENT = "tncConsent"
    internal const val TNC_CONSENT_DEFAULT_CHECKED = "tncConsentDefaultChecked"
    /**
     * The string is spelled as written here and differs from the constant name, so callers must
     * use the constant rather than retyping the text.
     */
    internal const val QUICK_LOGIN_TITLE_CONSENT = "quickLoginTilte"
    internal const val QUICK_LOGIN_CTA_CONTINUE = "quickLoginCTAContinue"
    internal const val QUICK_LOGIN_TEXT = "quickLoginText"
    internal const val CURRENT_POPUP_COUNT = "currentPopupCounter"
    internal const val MAX_POPUP_COUNTER = "maxPopupCounter"

    // ---------- Localization ----------
    internal const val COUNTRY_NAME = "COUNTRY_NAME"
    internal const val COUNTRY_NAME_AR = "COUNTRY_NAME_AR"
    /**
     * The stored strings mix upper snake case, camel case and single words, so a constant's name
     * does not predict its string.
     */
    internal const val CURRENT_CURRENCY = "Currency"
    internal const val TIME_ZONE = "timeZone"
    internal const val DEFAULT_COUNTRY = "country"
    internal const val DEFAULT_COUNTRY_CODE = "defaultCCode"
    internal const val DEFAULT_LANGUAGE = "language"
    internal const val TERMS_CONDITION = "TERMS"
    internal const val PRIVACY_POLICY = "PRIVACY"

    // ---------- Auth Tokens & IDs ----------
    internal const val BRAND_NAME = "BRAND_NAME"
    internal const val SALT_KEY = "SALT_KEY"
    internal const val CHANNEL = "CHANNEL"
    internal const val HASH_KEY = "HASH_KEY"
    internal const val TIME_STAMP = "TIME_STAMP"
    internal const val IS_PROD = "IS_PROD"
    internal const val BASE_URL = "BASE_URL"
    /**
     * This redirection client id and CLIENT_ID below are separate strings, so they hold
     * independent values.
     */
    internal const val REDIRECTION_CLIENT_ID = "REDIRECTION_CLIENT_ID"
    internal const val ADP_TOKEN = "adpToken"
    internal const val ACCESS_TOKEN = "accessToken"
    internal const val REFRESH_TOKEN = "refreshToken"
    internal const val CLIENT_ID = "clientId"
    internal const val TRUE_COUNTRY = "trueCountry"
    /**
     * This constant's name differs from its string, deviceName.
     */
    internal const val DEVICE_MODEL = "deviceName"
    internal const val DEVICE_ID = "deviceId"
    internal const val OS_VERSION = "osVersion"
    internal const val APP_VERSION = "appVersion"
    internal const val APP_BUNDLE = "appBundle"
    internal const val IMAGE_BASE_URL = "imageBaseUrl"
}
