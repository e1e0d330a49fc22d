package com.sydevan.me.util;

import app.common.BrandConfig;
import app.common.ConfigManager;

/** Fixed names and values the app shares: intent actions and extras, shortcut ids, the brand. */
public final class AppConstants {

    public static final String REORDER_SHORTCUT_ACTION = "com.sydevan.me.action.REORDER";
    public static final String EXTRA_REORDER_ID = "reorder_id";
    public static final String REORDER_SHORTCUT_ID = "reorder_shortcut";

    /** The brand code the back end knows the app by. */
    public static final String BRAND_CODE = BrandConfig.Holder.INSTANCE.getBrandCode();

    /** The language the app starts in. */
    public static final String DEFAULT_LANGUAGE = ConfigManager.Companion.getInstance().getEnglishCode();

    private AppConstants() {
    }
}
