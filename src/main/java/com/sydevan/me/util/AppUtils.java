/*
 * Static helpers used across the app's screens. They match country validation records from the
 * remote config, build styled and clickable text spans, format dates, times and amounts, compose
 * address lines from geocoder results, price carts against a deal's conditions, and show custom
 * snackbars, tooltips and small view animations. Most methods read current settings through
 * PrefManager.getInstance() or configuration through ServiceLocator's data manager, so a result
 * depends on what those singletons hold at call time. Several helpers form chains:
 * buildFormattedAddress runs through hasDisplayableAddressType, isNeighborhoodType,
 * removeTrailingSeparator and cleanAddressText, and the deal subtotals run through
 * filterConditionsByAttribute, the getMatching*Price methods, the id selectors and containsId. The
 * class keeps no fields of its own. Many helpers catch errors and hand them to swallowException,
 * so they return an empty string, zero or null instead of throwing.
 */
package com.sydevan.me.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Color;
import android.view.inputmethod.InputMethodManager;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.sydevan.gms.map.LatLng;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;
import com.solmeno.common.preference.SolmeNoPrefManager;
import com.solmeno.domain.SolmeNoSDKManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.kwt.hardeesburger.fastfood.R;
import com.pelrolia.sdk.presentation.common.callback.LoyaltyCommonListener;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.Amount;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.checkoutapi.PaymentOption;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.config.AddressTypeConfig;
import com.torlevex.api.model.config.CountryConstants;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.config.CouponErrorReasons;
import com.torlevex.api.model.config.PromotionErrorMessage;
import com.torlevex.api.model.geocoder.AddressComponent;
import com.torlevex.api.model.geocoder.Result;
import com.torlevex.api.model.helper.JSONObjectDecryptHelper;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.utils.configure.ConfigItemSelected;
import com.torlevex.api.model.orderpreptime.OrderPrepTime;
import com.torlevex.api.model.others.Day;
import com.torlevex.api.model.others.DaySlots;
import com.torlevex.api.model.promotions.CategoryCondition;
import com.torlevex.api.model.promotions.Deal;
import com.torlevex.api.model.onboarding.UserModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.function.IntPredicate;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import app.common.ResponseModel;
import app.shared.core.common.base.util.PulseInterpolator;
import app.common.BundleConfigParams;
import app.common.DeviceInfo;
import androidx.core.content.ContextCompat;
import app.common.LocaleStrings;
import app.common.CountryItem;
import androidx.core.content.res.ResourcesCompat;
import app.common.StringUtils;
import app.common.ServiceLocator;
import app.common.PrepTimeSpan;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.common.DateFormatter;
import app.common.CartItem;
import app.common.DateConverter;
import androidx.lifecycle.Observer;
import app.common.Logger;
import app.common.ProfileInfo;
import app.common.SnackbarCallback;
import app.common.ServerClock;
import app.common.BundleConfigManager;
import app.common.GeoUtils;

public class AppUtils {

    /**
     * Picks one validation record for a country that is not in countryItems. It first drops every
     * record whose country equals, ignoring case, the code of any item. From the rest it prefers
     * the record for the stored country id, else the first one left. Example: records for A, B and
     * C with items [A] leave [B, C]; a stored country C returns C, and a stored X returns B. It
     * returns null when either list is null or no record is left.
     */
    public static CountrySpecificValidation selectCountryValidation(List<CountrySpecificValidation> allCountryValidations, List<CountryItem> countryItems) {
        if (allCountryValidations != null && countryItems != null) {
            // Removal works on this copy so that the loops over the original list keep stable
            // indices while records are dropped.
            List<CountrySpecificValidation> countrySpecificValidations = new ArrayList<>(allCountryValidations);
            for (int i=0; i< allCountryValidations.size(); i++){
                for (int j=0; j<countryItems.size(); j++){
                    if (allCountryValidations.get(i).getCountry().equalsIgnoreCase(countryItems.get(j).getCode())){
                        // remove(Object) drops the first equal element from the copy, and the
                        // break stops comparing this record once one item has matched it.
                        countrySpecificValidations.remove(allCountryValidations.get(i));
                        break;
                    }
                }
            }
            if (countrySpecificValidations.size() > 0){
                for (int i=0; i< countrySpecificValidations.size(); i++){
                    // The stored country id is compared ignoring case, so "abc" and "ABC" select
                    // the same record.
                    if (PrefManager.getInstance().getCountryIdOrDefault().equalsIgnoreCase(countrySpecificValidations.get(i).getCountry())){
                        return countrySpecificValidations.get(i);
                    }
                }
                // No record matches the stored country, so the first record left, in the original
                // list order, is the fallback.
                return countrySpecificValidations.get(0);
            }
        }

        return null;
    }


    /**
     * Makes the first occurrence of clickableText inside text underlined, coloured and tappable,
     * and a tap calls positiveAction on the listener. clickableText must occur in text: indexOf
     * returns -1 otherwise, and that gives all three setSpan calls an invalid start.
     */
    public static SpannableString createClickableSpan(final String text, String clickableText, int color, final LoyaltyCommonListener loyaltyCommonListener) {
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The span keeps a reference to the listener, so the listener lives as long as the
                // returned text is held by a view.
                loyaltyCommonListener.positiveAction();
                view.invalidate();
            }
        };
        // All three spans use the same start and end, text.indexOf(clickableText) plus its length.
        // With text "Read terms" and clickableText "terms", the range is 5 to 10.
        spannableString.setSpan(clickableSpan, text.indexOf(clickableText), text.indexOf(clickableText) + clickableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), text.indexOf(clickableText), text.indexOf(clickableText) + clickableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color), text.indexOf(clickableText), text.indexOf(clickableText) + clickableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Publishes a single launcher shortcut that reopens the app at SplashActivity with the reorder
     * action and this order id as an extra. Any failure, such as a missing ShortcutManager, is
     * only logged.
     */
    public static void addReorderShortcut(Context context, String orderId) {
        // The intent is explicit, aimed at SplashActivity, so the shortcut always enters through
        // the splash screen, which then reads the action and the order id.
        Intent shortcutIntent = new Intent(context, SplashActivity.class);
        shortcutIntent.setAction(AppConstants.REORDER_SHORTCUT_ACTION);
        shortcutIntent.putExtra(AppConstants.EXTRA_REORDER_ID, orderId);
        // NEW_TASK with CLEAR_TASK makes the shortcut start a fresh task instead of stacking onto
        // screens that are already open.
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            // The labels come from LocaleStrings with App.getActiveContext() rather than from the
            // context argument, so they follow the app's chosen language.
            ShortcutInfo reorderShortcut = new ShortcutInfo.Builder(context, AppConstants.REORDER_SHORTCUT_ID)
                    .setShortLabel(LocaleStrings.Companion.getInstance(App.getActiveContext()).getString((R.string.reorder)))
                    .setLongLabel(LocaleStrings.Companion.getInstance(App.getActiveContext()).getString((R.string.reorder)))
                    .setDisabledMessage(LocaleStrings.Companion.getInstance(App.getActiveContext()).getString((R.string.reorder)))
                    .setRank(0)
                    .setIcon(Icon.createWithResource(context, R.drawable.ic_star))
                    .setIntent(shortcutIntent)
                    .build();
            // setDynamicShortcuts replaces every dynamic shortcut the app has published, so only
            // the latest order's shortcut remains.
            shortcutManager.setDynamicShortcuts(Arrays.asList(reorderShortcut));
        } catch (Exception exp) {
            // Only the message is logged, and the shortcut is simply not added.
            Logger.log("exp", exp.getMessage());

        }
    }

    public static ProfileInfo createProfileInfo() {
        // Takes a snapshot of the stored user fields at call time; the last argument is the fixed
        // code "hrd".
        return new ProfileInfo(
                PrefManager.getInstance().getEmail(),
                PrefManager.getInstance().getUserId(),
                PrefManager.getInstance().getName(),
                PrefManager.getInstance().getPhone(),
                PrefManager.getInstance().getGuestFlag(),
                PrefManager.getInstance().getCountryKeyOrDefault(),
                PrefManager.getInstance().getUserDialCode(),
                "hrd");
    }


    /**
     * Returns whatever PrefManager holds, which may be null; getPaymentMethodName and
     * getShortPaymentMethodName check for that case.
     */
    public static CountryConstants getCountryConstants() {
        return PrefManager.getInstance().getCountryConstants();
    }

    public static String getOptionLabel() {
        return PrefManager.getInstance().isAmrEnabled() ? "Option B" : "Option C";
    }

    /**
     * Converts dp to pixels by scaling with the screen's physical horizontal dpi (xdpi) over
     * DENSITY_DEFAULT (160). Example: 10 dp at an xdpi of 320 gives 10 × 2 = 20 px. The result
     * follows the panel's measured dpi, not its density bucket; convertDpToPx uses TypedValue
     * instead.
     */
    public static int dpToPx(int dp) {
        // Math.round on the next line rounds to the nearest pixel, so 10 dp at an xdpi of 300
        // gives 18.75, which becomes 19.
        float px = dp * (App.getActiveContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }


    /**
     * Builds the "coupon applied" line from pieces that each get a colour and font through
     * appendStyledText. An expired coupon gets only the applied sign. Otherwise the line reads
     * sign, gray "you just received a", then the discount text with the amount and the currency. A
     * null context yields an empty builder.
     */
    public static SpannableStringBuilder buildCouponAppliedText(Context context, double finalAmount, boolean isExpired) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // This guard comes before any getString call, because each of those needs a context.
        if (context == null) {
            return builder;
        }

        appendStyledText(builder,
                context.getString(R.string.coupon_applied_sign), R.color.c_2D2926,
                com.solmeno.R.font.rubik_semi_bold, context);

        // Example: finalAmount 1.5 with currency "XYZ" gives a value of formatAmount(1.5) + "
        // XYZ", inserted into the discount_of_price format string.
        if (!isExpired) {
            String value = StringUtils
                    .formatAmount(finalAmount)
                    + " "
                    + ServiceLocator.getInstance().getDataManager().getCurrency();

            builder.append(" ");
            // A single space is appended before each styled piece so that the words stay apart;
            // the spaces carry no styling.
            appendStyledText(builder,
                    context.getString(R.string.you_just_received_a), R.color.c_707070,
                    R.font.rubik_regular, context);

            builder.append(" ");
            appendStyledText(builder,
                    context.getString(R.string.discount_of_price, value), R.color.c_2D2926,
                    com.solmeno.R.font.rubik_medium, context);
        }
        return builder;
    }

    /**
     * Keeps the conditions whose attribute equals the given one, ignoring case, in their original
     * order. The list must not be null, and each condition's attribute must not be null.
     */
    public static List<CategoryCondition> filterConditionsByAttribute(List<CategoryCondition> deal, String attribute) {
        return deal.stream().filter(it -> isConditionAttribute(attribute, it)).collect(Collectors.toList());
    }

    /**
     * True when at least one installed activity answers ACTION_VIEW for the URL; callers can check
     * this before they start the intent, so a missing handler does not throw.
     */
    public static boolean canHandleUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        final PackageManager packageManager = context.getPackageManager();
        // Flag 0 applies no match filter, so any activity that resolves the intent counts.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                0);
        return list.size() > 0;
    }

    /**
     * Builds a flag image name under baseUrl from the lower-cased country id. Example: "ABC" gives
     * baseUrl + "icon_countryflag_abc.png". No separator is added, so baseUrl must end with one.
     */
    public static String getCountryFlagUrl(String baseUrl, String countryId) {
        return baseUrl + "icon_countryflag_" + countryId.toLowerCase() + ".png";
    }

    /**
     * Decides whether an order placed at timeStampMs has passed its cut-off. Both calendars read
     * their fields in UTC. The check applies only when now is later than the order and the current
     * UTC hour is at least orderTimeLimit.
     */
    public static boolean isOrderTimeExpired(long timeStampMs, int orderTimeLimit, int extraTimeLimit) {
        boolean isExpired = false;
        Calendar orderTimeCal = Calendar.getInstance();
        orderTimeCal.setTimeInMillis(timeStampMs);
        // setTimeZone after setTimeInMillis keeps the instant and recomputes HOUR_OF_DAY and
        // DAY_OF_MONTH in UTC.
        orderTimeCal.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar todayCal = Calendar.getInstance();
        todayCal.setTimeZone(TimeZone.getTimeZone("UTC"));

        // compareTo compares the two instants, so a positive value means the current time is after
        // the order time.
        int comValue = todayCal.compareTo(orderTimeCal);
        if ((comValue > 0)) {
            // Before the cut-off hour of the current UTC day, nothing counts as expired, and the
            // method returns false.
            if (todayCal.get(Calendar.HOUR_OF_DAY) >= orderTimeLimit) {
                // A later day-of-month than the order's counts as expired.
                if (todayCal.get(Calendar.DAY_OF_MONTH) > orderTimeCal.get(Calendar.DAY_OF_MONTH)) {
                    isExpired = true;
                } else if (todayCal.get(Calendar.DAY_OF_MONTH) == orderTimeCal.get(Calendar.DAY_OF_MONTH)) {
                    if ((orderTimeCal.get(Calendar.HOUR_OF_DAY) > 0) && (orderTimeCal.get(Calendar.HOUR_OF_DAY) < orderTimeLimit)) {
                        // On the same day, an order placed between hour 1 and the limit expires
                        // only when it came in more than extraTimeLimit hours before the limit.
                        // With a limit of 22 and an extra of 2, an order at 15:00 gives 7 > 2, so
                        // it is expired; an order at 21:00 gives 1, so it is not.
                        if ((orderTimeLimit - orderTimeCal.get(Calendar.HOUR_OF_DAY)) > extraTimeLimit) {
                            return true;
                        }
                    } else if (orderTimeCal.get(Calendar.HOUR_OF_DAY) == 0) {
                        // An order placed in hour 0 of the same UTC day counts as expired once the
                        // limit hour has been reached.
                        return true;
                    }
                }
            }
        }
        return isExpired;
    }

    /**
     * Formats a string by swapping two values.
     * <p>
     * Description:
     * This function takes a format string with two "%s" placeholders and swaps the two values,
     * then formats them in the new order.
     *
     * @param format The format string containing two "%s" placeholders, e.g., "%s - %s".
     * @param firstValue The first value to insert into the format string.
     * @param secondValue    The second value to insert into the format string.
     */
    public static String formatSwapped(String format, String firstValue, String secondValue) {
        // Example: format "%s - %s" with firstValue "A" and secondValue "B" gives "B - A".
        return String.format(format, secondValue, firstValue);
    }

    /**
     * True at the first non-empty type that may show in a formatted address. That is
     * "street_address", "sublocality", "locality" or "route" in any country, ignoring case, or
     * "neighborhood" when the stored country id is exactly "KWT" or "BHR". An empty list returns
     * false, and null or empty entries are skipped.
     */
    public static boolean hasDisplayableAddressType(List<String> types) {
        for (String type : types) {
            if (StringUtils.isEmpty(type))
                continue;
            // The country id is read again for each type, so the neighborhood rule follows the
            // stored country at call time.
            if (type.equalsIgnoreCase("street_address") ||
                    ((("KWT".equals(PrefManager.getInstance().getCountryIdOrDefault())) ||
                            "BHR".equals(PrefManager.getInstance().getCountryIdOrDefault())) &&
                            (type.equalsIgnoreCase("neighborhood")
                            )) ||
                    (type.equalsIgnoreCase("sublocality") ||
                            type.equalsIgnoreCase("locality") ||
                            type.equalsIgnoreCase("route"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the pattern in the order store, loyaltyEarn, total, which differs from the parameter
     * order. With pattern "%s|%s|%s" and the arguments S, T, L, the result is "S|L|T".
     */
    public static String formatReordered(final String pattern, final String store, final String total, final String loyaltyEarn) {
        return String.format(pattern, store, loyaltyEarn, total);
    }

    /**
     * Returns the first country whose code equals countryCode, ignoring case. A null list, a null
     * code or no match gives null, and entries with a null code are skipped.
     */
    public static CountryItem findCountryByCode(List<CountryItem> countries, String countryCode) {
        if (countries != null) {
            for (int i = 0; i < countries.size(); i++) {
                if (countryCode != null && countries.get(i).getCode() != null && countries.get(i).getCode().equalsIgnoreCase(countryCode)) {
                    return countries.get(i);
                }
            }
        }

        return null;
    }

    /**
     * Same swap as formatSwapped, secondValue first, but the locale is passed to String.format so
     * that locale-dependent conversions in the pattern follow it.
     */
    public static String formatLocalized(final Locale locale, final String pattern, final String firstValue, final String secondValue) {
        return String.format(locale, pattern, secondValue, firstValue);
    }

    /**
     * True only for one or more ASCII digits 0–9. Null, "", "-1", "1.5" and " 7" all give false.
     * The pattern is compiled again on each call.
     */
    public static boolean isNumeric(final String strNum) {
        final Pattern pattern = Pattern.compile("[0-9]+");
        if (strNum == null) {
            return false;
        }
        return pattern.matcher(strNum).matches();
    }


    /**
     * The locale-aware form of formatReordered, with the same store, loyaltyEarn, total order in
     * the pattern.
     */
    public static String formatLocalizedReordered(final Locale locale, final String pattern, final String store, final String total, final String loyaltyEarn) {
        return String.format(locale, pattern, store, loyaltyEarn, total);
    }


    /**
     * True once at least the given number of hours has passed since timeMillis. For 2 hours the
     * threshold is 2 × 60 × 60 × 1000 = 7,200,000 ms.
     */
    public static boolean isOlderThanHours(long timeMillis, long hours) {
        long elapsedMillis = System.currentTimeMillis() - timeMillis;
        // A timestamp in the future gives a negative elapsed time, so the result is false; the
        // comparison is inclusive, so exactly the threshold is true.
        return elapsedMillis >= (hours * 60 * 60 * 1000);
    }

    /**
     * Returns "AM" or "PM" for a "yyyy-MM-dd HH:mm" string; for example, any date at 18:30 gives
     * "PM". Unparseable input gives "".
     */
    public static String getAmPm(String date) {
        SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        SimpleDateFormat outputFormatter = new SimpleDateFormat("a", Locale.ENGLISH);
        try {
            // Both formatters use Locale.ENGLISH, so the marker is always the English AM/PM,
            // whatever the device language.
            Date theDate = inputFormatter.parse(date);
            return outputFormatter.format(theDate);
        } catch (ParseException e) {
            swallowException(e);
        }
        return "";
    }

    /**
     * True when some non-empty type is "neighborhood" (ignoring case) and the stored country id is
     * exactly "KWT" or "BHR". For any other country it is always false.
     */
    public static boolean isNeighborhoodType(List<String> types) {
        for (String type : types) {
            if (StringUtils.isEmpty(type))
                continue;

            if ((("KWT".equals(PrefManager.getInstance().getCountryIdOrDefault()))
                    || "BHR".equals(PrefManager.getInstance().getCountryIdOrDefault())) &&
                    (type.equalsIgnoreCase("neighborhood"))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Appends the loyalty query parameters to baseUrl: language, brand "HRD", country, trueCountry
     * "KWT", deviceId, channel "app", clientId and deviceType "ANDROID". "?" is appended directly,
     * so baseUrl must carry no query of its own. Values are appended as they are, without URL
     * encoding. buildLoyaltyUrlWithDevice sends device model instead of deviceId.
     */
    public static String buildLoyaltyUrl(String baseUrl) {
        return new StringBuffer()
                .append(baseUrl)
                .append("?language=")
                .append(PrefManager.getInstance().getLocaleString())
                .append("&brand=")
                .append("HRD")
                .append("&")
                .append("country")
                .append("=")
                .append(PrefManager.getInstance().getCountryIdOrDefault())
                .append("&")
                .append("trueCountry")
                .append("=")
                .append("kwt".toUpperCase())
                .append("&")
                .append("deviceId")
                .append("=")
                .append(SolmeNoPrefManager.INSTANCE.getDeviceId())
                .append("&")
                .append("channel")
                .append("=")
                .append("app")
                .append("&")
                .append("clientId")
                .append("=")
                .append(SolmeNoPrefManager.INSTANCE.getClientId())
                .append("&")
                .append("deviceType")
                .append("=")
                .append("ANDROID")
                .toString();
    }

    /**
     * A missing window, decor view or root view counts as shown and returns true; only an existing
     * root view that is not shown returns false.
     */
    public static boolean isRootViewShown(FragmentActivity activity) {
        return activity.getWindow() == null || activity.getWindow().getDecorView() == null || activity.getWindow().getDecorView().getRootView() == null || activity.getWindow().getDecorView().getRootView().isShown();
    }

    /**
     * Builds a display address from addressLine plus the displayable components of the geocoder
     * result. A null result gives "".
     */
    public static CharSequence buildFormattedAddress(String addressLine, Result result) {
        if (result == null) {
            return "";
        }
        StringBuilder strReturnedAddress = new StringBuilder();

        if (!StringUtils.isEmpty(addressLine)) {
            strReturnedAddress.append(addressLine);
        }

        // Neighborhood parts are put at the front and all other kept parts at the end, each
        // followed by ", ". Example with country "KWT", an empty addressLine and the components
        // route "Main", neighborhood "N1" and locality "City": "Main, " then "N1, Main, " then
        // "N1, Main, City, ".
        for (AddressComponent ac : result.getAddressComponents()) {

            // Skips components whose types are not displayable, those named "Unnamed Road", and
            // those StringUtils.isValidText rejects. getLongName() must be non-null for the trim.
            if (!AppUtils.hasDisplayableAddressType(ac.getTypes()) || ac.getLongName().trim().equalsIgnoreCase("Unnamed Road") || !StringUtils.isValidText(ac.getLongName().trim()))
                continue;

            // insert(0, …) places the neighborhood even before addressLine, so it always leads the
            // address.
            if (AppUtils.isNeighborhoodType(ac.getTypes())) {
                strReturnedAddress.insert(0, ac.getLongName().concat(", "));
            } else {
                strReturnedAddress.append(ac.getLongName());
                strReturnedAddress.append(", ");
            }
        }
        // When no part was kept and addressLine was empty, the geocoder's own formatted address is
        // used as is.
        if (StringUtils.isEmpty(strReturnedAddress)) {
            strReturnedAddress.append(result.getFormattedAddress());
        } else {
            // Each call removes at most one trailing ',' or ' ', so two calls strip the final ",
            // ". In the example above this leaves "N1, Main, City".
            removeTrailingSeparator(strReturnedAddress);
            removeTrailingSeparator(strReturnedAddress);
        }
        // This last step also removes an "Unnamed Road," left inside addressLine or the fallback
        // address, then trims.
        return cleanAddressText(strReturnedAddress);
    }



    /**
     * Compares the times as text, character by character, inclusive at both ends, so all three
     * must share the same zero-padded 24-hour layout. Example: "12:30:00" against "12:00" and
     * "13:00" is in range. "09:15:00" is before "10:00" because '0' < '1'. Empty bounds give
     * false.
     */
    public static boolean isTimeInRange(String time, String startTime, String endTime) {
        if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime)) {
            return false;
        }
        // time must not be null, because compareTo is called on it; only the bounds are checked
        // for emptiness.
        return ((time.compareTo(startTime) >= 0) && (time.compareTo(endTime) <= 0));
    }

    /**
     * Reverse-geocodes one point into "sublocality, locality", or the feature name when both are
     * null. When nothing is found, it returns the localized unable_to_fetch_location text.
     */
    public static String getAddressFromLatLng(double latitude, double longitude) {

        StringBuilder currentLocationOnMap = new StringBuilder("");
        Geocoder geocoder;
        // Geocoder uses the device default locale here, not the app locale, so place names come in
        // the device's language.
        geocoder = new Geocoder(App.getActiveContext(), Locale.getDefault());
        try {
            // getFromLocation blocks while it looks the point up, and it asks for at most one
            // result.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.size() == 0) {
                currentLocationOnMap.append(LocaleStrings.Companion.getInstance(App.getActiveContext()).getString(R.string.unable_to_fetch_location));
                Log.w("My Current loction", "No Address returned!");
            } else {
                String city = addresses.get(0).getLocality();
                String areas = addresses.get(0).getSubLocality();
                String state = addresses.get(0).getAdminArea();
                String knownName = addresses.get(0).getAddressLine(0);
                String country = addresses.get(0).getCountryName();

                // Example: sublocality "Area" and locality "Town" give "Area, Town"; with both
                // null, only the feature name is used.
                if (city == null && areas == null) {
                    currentLocationOnMap.append(addresses.get(0).getFeatureName());
                }

                // The comma is added only after a sublocality; a locality with no sublocality
                // stands alone.
                if (!StringUtils.isEmpty(addresses.get(0).getSubLocality())) {
                    currentLocationOnMap.append(areas);
                    currentLocationOnMap.append(", ");
                }

                if (!StringUtils.isEmpty(city))
                    currentLocationOnMap.append(city);

                Log.w("My Current loction ", currentLocationOnMap.toString());
            }
        } catch (Exception e) {

            // On any error, such as a lookup failure, the method logs it and returns what was
            // built so far, usually "".
            swallowException(e);
            Log.w("My Current loction ",
                    "Canont get Address!");
        }
        return currentLocationOnMap.toString();
    }

    /**
     * An empty pattern accepts anything and returns true. For text longer than one character, the
     * pattern only has to match from the start (lookingAt). Empty or single-character text must
     * match the whole pattern. Example: with "[0-9]{3}", "12345" gives true, while "1" gives
     * false.
     */
    public static boolean matchesPattern(String textToCompare, String patternValue) {
        if (StringUtils.isEmpty(patternValue)) {
            return true;
        }
        Pattern pattern = Pattern.compile(patternValue);
        // With the prefix rule, partial input longer than one character still passes as soon as
        // its start fits the pattern.
        if (StringUtils.isEmpty(textToCompare) || textToCompare.length() <= 1) {
            return pattern.matcher(textToCompare).matches();
        }
        return pattern.matcher(textToCompare).lookingAt();
    }

    /**
     * Compares calendar dates on the device's clock. "Tomorrow" is the date after today's, across
     * month and year ends; any other date reads "dd MMM".
     */
    public static String getDayLabel(long timeStamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeStamp);
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        if (today.get(Calendar.YEAR) == c.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR)) {
            return LocaleStrings.Companion.getInstance(App.getActiveContext()).getString((R.string.today));
        } else if (tomorrow.get(Calendar.YEAR) == c.get(Calendar.YEAR) && tomorrow.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR)) {
            return LocaleStrings.Companion.getInstance(App.getActiveContext()).getString((R.string.tomorrow));
        }
        return dateFormat.format(new Date(timeStamp));
    }

    /** The time of a slot ("yyyy-MM-dd HH:mm") as the screens show it ("06:30 PM"). */
    public static String formatTime(String slotTime) {
        return DateConverter.convert(slotTime, "yyyy-MM-dd HH:mm", "hh:mm a");
    }

    /**
     * Case-insensitive equality; condition.getAttribute() must not be null.
     */
    public static boolean isConditionAttribute(String attribute, CategoryCondition condition) {
        return (condition.getAttribute().equalsIgnoreCase(attribute));
    }

    /**
     * Sets the app font (cairo when the language is Arabic, rubik otherwise) over the first
     * occurrence of clickableText, using CustomTypefaceSpan. Despite the color parameter, no
     * colour is applied.
     */
    public static SpannableString createFontSpan(Context context, String text, String clickableText, int color) {
        SpannableString spannableString = new SpannableString(text);
        try {
            // Loading the font and setting the span are both inside the try block, so a missing
            // font or an absent clickableText (index -1) just leaves the text unstyled.
            Typeface typeface = ResourcesCompat.getFont(context,
                    PrefManager.getInstance().isArabic() ? com.pelrolia.sdk.R.font.cairo : com.solmeno.R.font.rubik);
            CustomTypefaceSpan boldTypefaceSpan = new CustomTypefaceSpan("", typeface);
            spannableString.setSpan(boldTypefaceSpan, text.indexOf(clickableText), text.indexOf(clickableText) + clickableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            swallowException(e);
        }

        return spannableString;
    }

    /**
     * Price of one validated cart item when it meets a deal's category condition. The first
     * condition in the list decides whether its category id or its product id is checked against
     * value. An empty list or a missing JSONObjectDecryptHelper gives 0.0.
     */
    public static Double getMatchingItemPrice(List list, String value, boolean negate, CartItem cartItem) {
        JSONObjectDecryptHelper jsonObjectDecryptHelper = JSONObjectDecryptHelper.getInstance();
        if ((jsonObjectDecryptHelper == null || list.isEmpty())) {
            return 0.0;
        }
        // Category, product and price all come from the helper's reading of the cart item, not
        // from fields of the item itself.
        int categoryId = jsonObjectDecryptHelper.getCatId(cartItem);
        int productId = jsonObjectDecryptHelper.getProductId(cartItem);
        Double price = jsonObjectDecryptHelper.getPrice(cartItem);

        // list must hold CategoryCondition objects, because the first element is cast to that
        // type.
        int id = AppUtils.selectIdByAttribute(((CategoryCondition) list.get(0)), categoryId, productId);
        // An unknown attribute gives id -1, which containsId never finds. In that case every item
        // counts when negate is set, and none counts otherwise.
        boolean contains = containsId(value, id);
        // Included when the id is listed and the operator is not negated, or when it is not listed
        // and the operator is negated. Example: value "12,15" with id 15 returns the price; with
        // negate set it returns 0.0.
        if ((negate && !contains) || (!negate && contains)) {

            return price;
        }
        return 0.0;

    }

    /**
     * Capitalises the first letter of each space-separated word and lowercases the rest, keeping
     * the original spacing. Null gives null.
     */
    public static String toTitleCase(String givenString) {
        if (givenString == null) {
            return null;
        }
        // split(" ") keeps inner empty strings for runs of spaces but drops trailing ones, so the
        // length check below restores the spaces.
        String[] arr = givenString.split(" ");
        StringBuilder sb = new StringBuilder(givenString.length());

        // Example: "hello  WORLD" splits into ["hello", "", "WORLD"] and rebuilds as "Hello
        // World". With "hi " the loop yields "Hi", then adds one space because 2 ≠ 3, giving "Hi
        // ".
        for (int i = 0; i < arr.length; i++) {
            if (!arr[i].isEmpty()) {
                sb.append(Character.toUpperCase(arr[i].charAt(0)))
                        .append(arr[i].substring(1)
                                .toLowerCase());
            }

            // A space is added whenever the output is still shorter than the input, which
            // reproduces both the double spaces and a trailing space.
            if (sb.length() != givenString.length()) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * The local-cart form of getMatchingItemPrice. It returns price × quantity of the row when the
     * row meets the first condition, else 0.0. The decrypt helper is only checked for null here,
     * and the row's own fields are used.
     */
    public static Double getMatchingCartPrice(List list, String value, boolean negate, CartTable cartTable) {
        JSONObjectDecryptHelper jsonObjectDecryptHelper = JSONObjectDecryptHelper.getInstance();

        if ((jsonObjectDecryptHelper == null || list.isEmpty())) {
            return 0.0;
        }
        // Example: price 2.5 and quantity 3 give 7.5.
        Double price = (double) (cartTable.getPrice() * cartTable.getQuantity());

        // The first condition decides whether the row's category id or its product id is tested.
        int id = AppUtils.getCartIdForCondition(((CategoryCondition) list.get(0)), cartTable);

        boolean contains = containsId(value, id);
        if ((negate && !contains) || (!negate && contains)) {

            return price;
        }
        return 0.0;
    }

    /**
     * Subtotal used for a deal. When the deal has a "category_ids" condition, it is the sum of the
     * prices of items that meet the first such condition. Otherwise it is the sum of the
     * "SUB_TOTAL" entries in the response amounts.
     */
    public static double getCartSubtotal(CartValidationResModel cartValidationResModel, Deal deal) {
        if (deal != null) {
            List<CategoryCondition> list = deal.getCondition();
            if (list != null && !list.isEmpty()) {
                List<CategoryCondition> categories = AppUtils.filterConditionsByAttribute(list, "category_ids");
                if (categories != null && !categories.isEmpty() && categories.get(0) != null) {
                    // The operator "!=" turns the condition into an exclusion, so only items
                    // outside the listed categories count.
                    boolean negate = categories.get(0).getOperator() != null && categories.get(0).getOperator().equals("!=");
                    String categoryList = categories.get(0).getValue();

                    // The response and its item list must be non-null on this path; null items are
                    // filtered out, and each item adds its matching price or 0.0.
                    return cartValidationResModel.getItems()
                            .stream()
                            .filter(Objects::nonNull)
                            .map(it -> AppUtils.getMatchingItemPrice(categories, categoryList, negate, it))
                            .reduce(0.0, Double::sum);
                }
            }
        }
        // On this path the subtotal is summed in a float and widened on return. A null response
        // gives 0.
        float subTotal = 0;
        if ((cartValidationResModel != null)) {
            for (Amount amount : cartValidationResModel.getAmounts()) {
                if (amount.getType().equals("SUB_TOTAL")) {
                    subTotal += amount.getAmount();
                }
            }
        }
        return subTotal;
    }


    public static double getLineTotal(CartTable cartTable) {
        return cartTable.getPrice() * cartTable.getQuantity();
    }

    /** True when the id is one of the whole numbers listed in value. */
    public static boolean containsId(String value, int id) {
        // Splits value on every run of non-digits. "3, 17;42" gives ["3", "17", "42"], so id 17 is
        // found and 4 is not. A '-' counts as a separator, so a negative id is never found.
        return Arrays.asList(value.split("[^0-9]+")).contains(String.valueOf(id));
    }

    /**
     * Same rule as getCartSubtotal, applied to local cart rows. Rows that meet the first
     * "category_ids" condition count at price × quantity. Without such a condition, every non-null
     * row counts.
     */
    public static double calculateDealSubtotal(List<CartTable> cartTableList, Deal deal) {
        if (deal != null) {
            List<CategoryCondition> list = deal.getCondition();
            if (list != null && !list.isEmpty()) {
                List<CategoryCondition> categories = AppUtils.filterConditionsByAttribute(list, "category_ids");
                if (categories != null && !categories.isEmpty() && categories.get(0) != null) {
                    boolean negate = categories.get(0).getOperator() != null && categories.get(0).getOperator().equals("!=");
                    String categoryList = categories.get(0).getValue();

                    return cartTableList.stream()
                            .filter(Objects::nonNull)
                            .map(it -> AppUtils.getMatchingCartPrice(categories, categoryList, negate, it))
                            .reduce(0.0, Double::sum);
                }
            }
        }
        // The fallback total is cast to float before being returned as a double, and a null list
        // gives 0.
        return cartTableList != null ? (float) cartTableList.stream().filter(Objects::nonNull).mapToDouble(cartTable -> AppUtils.getLineTotal(cartTable)).sum() : 0.0f;
    }

    /**
     * observeForever keeps the observer registered until it is removed, so the caller owns
     * removal. LiveData requires this call on the main thread, which setValueOnMainThread ensures.
     */
    public static void dispatchLiveValue(LiveData lv, Observer m) {
        lv.observeForever(m);
    }

    /**
     * Picks the id that a condition's attribute refers to: categoryId for "category_ids",
     * productId for "sku" or "product_ids", and -1 for an empty or other attribute. The switch is
     * case-sensitive, unlike isConditionAttribute.
     */
    public static int selectIdByAttribute(CategoryCondition it, int categoryId, int productId) {
        int id = -1;
        if (!StringUtils.isEmpty(it.getAttribute())) {
            switch (it.getAttribute()) {
                case "category_ids":
                    id = categoryId;
                    break;
                case "sku":
                case "product_ids":
                    id = productId;
                    break;
            }
        }
        return id;
    }

    /**
     * Click handler for the OK button of the quantity-limit snackbar; it only dismisses the
     * snackbar.
     */
    public static void dismissSnackbar(Snackbar objSnackbar, View v) {
        objSnackbar.dismiss();
    }

    /**
     * The CartTable form of selectIdByAttribute, with the same case-sensitive mapping and -1 for
     * other attributes. getConditionValue differs: it ignores case and treats any other attribute
     * as a product.
     */
    public static int getCartIdForCondition(CategoryCondition categoryCondition, CartTable ct) {
        int id = -1;
        if (!StringUtils.isEmpty(categoryCondition.getAttribute())) {
            switch (categoryCondition.getAttribute()) {
                case "category_ids":
                    id = ct.getCategoryId();
                    break;
                case "sku":
                case "product_ids":
                    id = ct.getProductId();
                    break;
            }
        }
        return id;
    }

    /**
     * Click handler for the cancel view of the retry snackbar; it dismisses the snackbar without
     * calling retry.
     */
    public static void dismissSnackbarOnCancel(Snackbar objSnackbar, View v) {
        objSnackbar.dismiss();
    }

    /**
     * Formats an instant with the pattern in the named time zone, using English month and day
     * names.
     */
    public static String formatDateInZone(
            long milliseconds,
            String format,
            String timeZoneId
    ) {
        SimpleDateFormat sdf =
                new SimpleDateFormat(format, Locale.ENGLISH);

        // TimeZone.getTimeZone falls back to GMT for an id it does not know, so a misspelled id
        // prints GMT time and does not fail.
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));

        return sdf.format(new Date(milliseconds));
    }

    /**
     * Dismisses first, then calls onRetry, so the callback runs after the snackbar has started to
     * close.
     */
    public static void dismissSnackbarAndRetry(Snackbar objSnackbar, SnackbarCallback retryCallback, View v) {
        objSnackbar.dismiss();
        retryCallback.onRetry();
    }

    /**
     * Milliseconds from currentTime ("HH:mm:ss") until endTime ("HH:mm"). Both are parsed on the
     * same epoch day in the default zone. Example: "12:30:15" to "13:00" gives 1,785,000. An end
     * earlier than currentTime gives a negative value; empty or unparseable input gives 0.
     */
    public static long getTimeDifferenceMillis(String currentTime, String endTime) {

        if (StringUtils.isEmpty(currentTime) || StringUtils.isEmpty(endTime)) {
            return 0L;
        }

        try {

            // The two formats differ in layout. DateFormat.parse(String) may stop before the end
            // of its input, so an end time written "13:00:00" still parses as 13:00.
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

            Date date1 = sdf1.parse(currentTime);
            Date date2 = sdf2.parse(endTime);

            if (date1 == null || date2 == null) {
                return 0L;
            }

            // The result can be negative. getDealAvailabilityMessage treats anything at or below
            // zero as no time left.
            long difference = date2.getTime() - date1.getTime();

            return difference;

        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Loads the URL as a Bitmap, so animated images show one still frame, with defaultImage shown
     * while loading.
     */
    public static void loadImageWithPlaceholder(final AppCompatImageView imageView, final String imageUrl, final int defaultImage) {
        RequestBuilder request = Glide.with(imageView.getContext()).asBitmap().load(imageUrl).placeholder(defaultImage);
        request.into(imageView);
    }

    /**
     * Returns the first record whose default dial code is a prefix of countryPhoneCode. With
     * overlapping codes such as "1" and "12", list order decides for "123". No match gives null,
     * and neither argument may be null.
     */
    public static CountrySpecificValidation findValidationByPhoneCode(List<CountrySpecificValidation> contrySpecificValidation, String countryPhoneCode) {
        for (int i = 0; i < contrySpecificValidation.size(); i++) {
            if (countryPhoneCode.startsWith(contrySpecificValidation.get(i).getDefaultCCode())) {
                return contrySpecificValidation.get(i);
            }
        }
        return null;
    }

    /**
     * defaultImage appears both while loading and when the load fails.
     */
    public static void loadImageWithError(final AppCompatImageView imageView, final String imageUrl, final int defaultImage) {
        RequestBuilder request = Glide.with(imageView.getContext()).load(imageUrl).placeholder(defaultImage).error(defaultImage);
        request.into(imageView);
    }

    /**
     * Maps the coupon error code in slot to its configured message. Each reason code from
     * CouponErrorReasons is paired with the same-named text from PromotionErrorMessage. Example:
     * if usageExpired has code 3, slot 3 returns the usage-expired text. Missing configuration, an
     * unknown code or an empty message gives "".
     */
    public static String getPromotionErrorMessage(int slot) {
        CouponErrorReasons couponErrorReasons = PrefManager.getInstance().getCouponErrorReasons();
        PromotionErrorMessage promotionErrorMessage = PrefManager.getInstance().getPromotionErrorMessage();
        String toastMsg = "";
        if (couponErrorReasons != null && promotionErrorMessage != null) {
            // When two reasons share a code, the pair put later overwrites the earlier one.
            HashMap<Integer, String> messagePair = new HashMap<>();
            messagePair.put(couponErrorReasons.getOk(), promotionErrorMessage.getOk());
            messagePair.put(couponErrorReasons.getDateExpired(), promotionErrorMessage.getDateExpired());
            messagePair.put(couponErrorReasons.getSlotUnavailable(), promotionErrorMessage.getSlotUnavailable());
            messagePair.put(couponErrorReasons.getUsageExpired(), promotionErrorMessage.getUsageExpired());
            messagePair.put(couponErrorReasons.getFreeShipping(), promotionErrorMessage.getFreeShipping());
            messagePair.put(couponErrorReasons.getFlatShipping(), promotionErrorMessage.getFlatShipping());
            messagePair.put(couponErrorReasons.getServiceTypeNotAvailable(), promotionErrorMessage.getServiceTypeNotAvailable());
            messagePair.put(couponErrorReasons.getSubTotal(), promotionErrorMessage.getSubTotal());
            messagePair.put(couponErrorReasons.getMov(), promotionErrorMessage.getMov());
            messagePair.put(couponErrorReasons.getFreeItem(), promotionErrorMessage.getFreeItem());
            if (!StringUtils.isEmpty(messagePair.get(slot))) {
                toastMsg = messagePair.get(slot);
            }
        }
        return toastMsg;
    }

    /**
     * The body is empty, so the exception is dropped here; callers pass caught exceptions to it
     * and then fall back to their defaults.
     */
    public static void swallowException(Exception e) {

    }

    public static Locale getAppLocale() {
        // Builds a Locale from the stored language string alone, with no country part.
        return new Locale(PrefManager.getInstance().getLocaleString());
    }

    /**
     * Same as swallowException, but for any Throwable; nothing is recorded.
     */
    public static void swallowThrowable(Throwable e) {
    }

    // Builds the geofence polygon as a list of (lat, long) points
    public static List<LatLng> getGeoFenceLatLngs(CountrySpecificValidation countrySpecificValidation) {
        List<LatLng> geoFenceLatLngs = new ArrayList<>();
        if (countrySpecificValidation != null && countrySpecificValidation.getCountryGeoFenceCoords() != null && countrySpecificValidation.getCountryGeoFenceCoords().size() > 0) {

            for (int i = 0; i < countrySpecificValidation.getCountryGeoFenceCoords().size(); i++) {
                // Each entry is read as [latitude, longitude]. Entries with fewer than two numbers
                // are skipped, and values after the second are ignored. A null record or no
                // coordinates gives an empty list.
                if (countrySpecificValidation.getCountryGeoFenceCoords().get(i).size() > 1) {
                    geoFenceLatLngs.add(new LatLng(
                            countrySpecificValidation.getCountryGeoFenceCoords().get(i).get(0),
                            countrySpecificValidation.getCountryGeoFenceCoords().get(i).get(1)));
                }

            }
        }
        return geoFenceLatLngs;
    }

    /**
     * Registers the observer on the LiveData from the main thread. When the caller is already on
     * the main looper it registers at once; otherwise it posts the registration to the main
     * looper.
     */
    public static <T> void setValueOnMainThread(LiveData<T> lv, final Observer<T> m) {
        // Comparing loopers tells whether the current thread is the main thread; a thread with no
        // looper gets null and takes the posting path.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            AppUtils.dispatchLiveValue(lv, m);
        } else {
            // The posted registration runs later, so an observer added from a background thread
            // may miss a value set before the post runs.
            new Handler(Looper.getMainLooper()).post(() -> {
                AppUtils.dispatchLiveValue(lv, m);
            });
        }
    }

    /**
     * First config record whose country equals country, ignoring case. It returns null when there
     * is no config or no match, and a null country never matches.
     */
    public static CountrySpecificValidation findValidationByCountry(String country) {
        if (ServiceLocator.getInstance().getDataManager().getConfig() != null) {
            List<CountrySpecificValidation> contrySpecificValidation = ServiceLocator.getInstance().getDataManager().getConfig().getData().getContrySpecificValidation();
            if (contrySpecificValidation != null) {
                for (int i = 0; i < contrySpecificValidation.size(); i++) {
                    if (country != null && contrySpecificValidation.get(i).getCountry().equalsIgnoreCase(country)) {
                        return contrySpecificValidation.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Calls setDefaultValue(0) on every available method whose id equals defaultPaymentMethodId,
     * then returns the same object it changed. A null option or method list is returned unchanged.
     */
    public static PaymentOption setDefaultPaymentMethod(PaymentOption paymentOption, int defaultPaymentMethodId) {
        if (paymentOption != null && paymentOption.getAvailableMethods() != null) {
            for (int i = 0; i < paymentOption.getAvailableMethods().size(); i++) {
                if (defaultPaymentMethodId == paymentOption.getAvailableMethods().get(i).getId()) {
                    paymentOption.getAvailableMethods().get(i).setDefaultValue(0);
                }
            }
        }
        return paymentOption;
    }

    /**
     * Maps the saved address's delivery type to a service code: 1 gives "STORE" (or "CARHOP" when
     * the store's sub-type is CARHOP), 4 gives "DINEIN", 6 gives "CARHOP", 2 gives "DELIVERY", and
     * any other value gives "".
     */
    public static String getDeliveryTypeCode() {
        SavedAddress savedAddress = PrefManager.getInstance().getSavedAddress();
        if (savedAddress != null) {
            switch (savedAddress.getDeliveryType()) {
                case 1:
                    // The sub-type check ignores case, and a null store gives "STORE".
                    if (savedAddress.getStore() != null && "CARHOP".equalsIgnoreCase(savedAddress.getStore().getAddressSubType())) {
                        return "CARHOP";
                    }
                    return "STORE";

                case 4:
                    return "DINEIN";

                case 6:
                    return "CARHOP";

                case 2:
                    return "DELIVERY";

                default:
                    return "";
            }
        }
        // With no saved address, the configured default sub-type or the default pickup screen is
        // used instead.
        return getDefaultAddressSubType();
    }

    public static void removeReorderShortcut(Context context) {
        try {
            final ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            // Only the reorder shortcut id is removed; any error, such as a missing
            // ShortcutManager, is ignored.
            List<String> shortCutId = Arrays.asList(AppConstants.REORDER_SHORTCUT_ID);
            shortcutManager.removeDynamicShortcuts(shortCutId);
        } catch (Exception exp) {
        }
    }

    /**
     * Formats the instant as "dd MMM yyyy" with US month names in the device's default zone.
     */
    public static String formatDateLong(Long dateTime) {

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        Date date = new Date(dateTime);
        return sdf1.format(date);
    }

    /**
     * Removes one trailing ',' or ' ' from the builder, so buildFormattedAddress calls it twice to
     * strip ", ". The builder must not be empty, because charAt(-1) throws.
     */
    public static void removeTrailingSeparator(StringBuilder builder) {
        final String s = String.valueOf(builder.charAt(builder.length() - 1));
        if (s.equals(",") || s.equals(" ")) {
            builder.replace(builder.length() - 1, builder.length(), "");
        }
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm" slot into R.string.today or R.string.tomorrow followed by " |
     * hh:mm a", or else into "dd MMM yyyy | hh:mm a". Unparseable input gives "".
     */
    public static String formatOrderDate(String date) {
        SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        SimpleDateFormat outputFormatter = new SimpleDateFormat("dd MMM yyyy | hh:mm a", Locale.ENGLISH);
        SimpleDateFormat outputTimeFormatter = new SimpleDateFormat(" | hh:mm a", Locale.ENGLISH);
        try {
            Date theDate = inputFormatter.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis((theDate.getTime()));
            Calendar today = Calendar.getInstance();
            // The choice between today, tomorrow and a full date is made from the DAY_OF_MONTH
            // fields of the two calendars only.
            if (today.get(Calendar.DAY_OF_MONTH) == c.get(Calendar.DAY_OF_MONTH)) {
                return LocaleStrings.Companion.getInstance(App.getActiveContext()).getString(R.string.today) + outputTimeFormatter.format(theDate);
            } else if (c.get(Calendar.DAY_OF_MONTH) - today.get(Calendar.DAY_OF_MONTH) == 1) {
                return LocaleStrings.Companion.getInstance(App.getActiveContext()).getString(R.string.tomorrow) + outputTimeFormatter.format(theDate);
            } else {
                return outputFormatter.format(theDate);
            }
        } catch (ParseException e) {
            AppUtils.swallowException(e);
            return "";
        }
    }

    public static CharSequence cleanAddressText(StringBuilder strReturnedAddress) {
        // Only the first "Unnamed Road," is cut, including its comma; any later copies remain.
        int i = strReturnedAddress.indexOf("Unnamed Road,");
        if (!StringUtils.isEmpty(strReturnedAddress) && i >= 0) {
            strReturnedAddress.replace(i, strReturnedAddress.indexOf("Unnamed Road,") + "Unnamed Road,".length(), "");
        }
        // Trimming goes through StringUtils.trimText, so an empty builder comes back as that
        // helper's empty result.
        return StringUtils.trimText(strReturnedAddress);
    }

    /**
     * Returns the slots for an upper-case three-letter day code, "MON" through "SUN", from
     * DaySlots' own getters. Any other code gives null. getAvailableDays reads the same data
     * through the slots map instead.
     */
    public static List<Day> getDaySlotsForDay(String day, DaySlots daySlots) {
        switch (day) {
            case "MON":
                return daySlots.getMon();
            case "TUE":
                return daySlots.getTue();
            case "WED":
                return daySlots.getWed();
            case "THU":
                return daySlots.getThu();
            case "FRI":
                return daySlots.getFri();
            case "SAT":
                return daySlots.getSat();
            case "SUN":
                return daySlots.getSun();
        }
        return null;
    }

    /**
     * Pulses the view: it scales up to 1.5× in 200 ms, then back to 1× in 200 ms, both with
     * PulseInterpolator.
     */
    public static void playPulseAnimation(View menuCartLayout) {
        // ofFloat with a single value animates from the view's current scale, so a pulse started
        // in mid-pulse grows from wherever it is.
        ObjectAnimator sb1 = ObjectAnimator.ofFloat(menuCartLayout, "scaleX", 1.5f);
        ObjectAnimator sb2 = ObjectAnimator.ofFloat(menuCartLayout, "scaleY", 1.5f);

        ObjectAnimator sb3 = ObjectAnimator.ofFloat(menuCartLayout, "scaleX", 1f);
        ObjectAnimator sb4 = ObjectAnimator.ofFloat(menuCartLayout, "scaleY", 1f);

        AnimatorSet shrinkAnim = new AnimatorSet();
        shrinkAnim.playTogether(sb3, sb4);
        shrinkAnim.setDuration(200);
        shrinkAnim.setInterpolator(new PulseInterpolator());

        AnimatorSet growAnim = new AnimatorSet();
        growAnim.playTogether(sb1, sb2);
        growAnim.setDuration(200);
        growAnim.setInterpolator(new PulseInterpolator());

        // Chaining through onAnimationEnd makes the shrink start only after the grow has finished.
        growAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android calls onAnimationEnd after a cancel as well, so a cancelled grow still
                // shrinks the view back to 1×.
                shrinkAnim.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        growAnim.start();
    }

    /**
     * Finds the default address sub-type from the stored address configs, starting from the
     * default pickup screen. Every enabled config with sub-types is scanned, and its first enabled
     * default sub-type replaces the result.
     */
    public static String getDefaultAddressSubType() {
        List<AddressTypeConfig> addrTypeConfigs = PrefManager.getInstance().getAddressTypeConfigs();
        String defaultAddress = PrefManager.getInstance().getDefaultPickupScreen();

        if (addrTypeConfigs != null && addrTypeConfigs.size() > 0) {
            for (int i = 0; i < addrTypeConfigs.size(); i++) {
                if (addrTypeConfigs.get(i).isEnable() && addrTypeConfigs.get(i).getSubType() != null && addrTypeConfigs.get(i).getSubType().size() > 0) {
                    for (AddressSubType addressSubType : addrTypeConfigs.get(i).getSubType()) {
                        if (addressSubType != null && addressSubType.isEnable() && addressSubType.isDefault()) {
                            defaultAddress = addressSubType.getType();
                            // break leaves only the inner loop, so a later config with its own
                            // default overrides an earlier one; the last match wins.
                            break;
                        }
                    }
                }
            }
        }
        return defaultAddress;
    }

    /**
     * Sets the muli_bold font on the characters just before the end of text. The span runs from
     * text.length − suffixText.length − 2 up to text.length − 1. Example: "Pay (XY)" with suffix
     * "XY" spans indices 4 to 7, which styles "(XY" and leaves the closing ")" plain.
     */
    public static SpannableString createSuffixFontSpan(String text, String suffixText) {
        SpannableString spannableString = new SpannableString(text);
        try {

            Typeface typeface = ResourcesCompat.getFont(App.getActiveContext(), R.font.muli_bold);
            CustomTypefaceSpan boldTypefaceSpan = new CustomTypefaceSpan("", typeface);
            // If text is too short, the start index is negative and setSpan throws; the catch
            // below then returns the text unstyled.
            spannableString.setSpan(boldTypefaceSpan, text.length() - suffixText.length() - 2, text.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            AppUtils.swallowException(e);

        }
        return spannableString;
    }

    /**
     * Returns the text after the last '/'. "A/B/123" gives "123", text with no slash is returned
     * as is, and a trailing slash gives "". Null or empty input is returned unchanged.
     */
    public static String getLastPathSegment(String orderNumber) {
        if (!StringUtils.isEmpty(orderNumber)) {
            String numericOrdersNumber = orderNumber;
            int lastIndex = 0;
            if (orderNumber.contains("/")) {
                lastIndex = orderNumber.lastIndexOf("/");
                lastIndex = lastIndex + 1;
            }
            // lastIndex is 0 when there is no slash, so substring returns the whole string.
            numericOrdersNumber = numericOrdersNumber.substring(lastIndex);

            orderNumber = numericOrdersNumber;
        }
        return orderNumber;
    }

    /**
     * Builds the header and config map for the main API client. It holds fixed brand values, the
     * device id from DeviceInfo, the stored base URL or a built-in default, and the default
     * country and language.
     */
    public static HashMap<String, String> buildApiHeaders() {

        HashMap<String, String> config = new HashMap<>();
        config.put("trueCountry", "kwt");
        config.put("brandChannel", "hrdapp");
        config.put("brandName", "HRD");
        config.put("appVerison", "10.9.3");
        config.put("deviceId", DeviceInfo.getDeviceId(App.getActiveContext()));
        config.put("appBundleId", "com.example.burgerapp");
        // An empty stored base URL falls back to the built-in production URL.
        config.put("BASE_URL", StringUtils.isEmpty(PrefManager.getInstance().getBaseUrl()) ? "https://api-prod.restaurant.example/" : PrefManager.getInstance().getBaseUrl());

        config.put("DEFAULT_COUNTRY", "kwt".toUpperCase());
        // The stored locale string is used as it is; only the fallback language constant is
        // upper-cased.
        config.put("DEFAULT_LANGUAGE", !StringUtils.isEmpty(PrefManager.getInstance().getLocaleString()) ? PrefManager.getInstance().getLocaleString() : AppConstants.DEFAULT_LANGUAGE.toUpperCase());

        return config;
    }

    public static void slideToOrigin(View v) {

        // Animates translationY back to 0 from its current value in 200 ms, undoing slideDown.
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(v, "translationY", 0.0f);
        transAnim.setDuration(200L);
        transAnim.start();
    }

    public static String getLoginErrorMessage(FailureResponse failureResponse) {
        // Server errors (code 500 and up) show a fixed retry message, in Arabic when the language
        // is Arabic and in English otherwise. Other codes show the server's own message, which may
        // be null.
        if (failureResponse.getCode() >= 500) {
            return PrefManager.getInstance().isArabic() ? "فشل تسجيل الدخول بسبب مشكلة مؤقتة. يُرجى المحاولة مرة أخرى." : "Login failed due to a temporary issue. Please try again.";
        } else {
            return failureResponse.getMessage();
        }
    }

    /**
     * Builds the config map for the SSO client: brand, app version, device model, SDK level, time
     * zone, and device id and base URL from SolmeNoPrefManager, with a built-in default URL.
     * Unlike buildApiHeaders, the device id here comes from SolmeNoPrefManager, not DeviceInfo.
     */
    public static HashMap<String, String> buildSsoHeaders() {

        HashMap<String, String> config = new HashMap<>();
        config.put("trueCountry", "kwt");
        config.put("BRAND_NAME", "HRD");
        config.put("appVersion", "10.9.3");
        config.put("deviceName", DeviceInfo.getDeviceModel());
        config.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        config.put("timeZone", DeviceInfo.getTimeZoneId());
        config.put("appVersion", "10.9.3");
        // saveDeviceIdAndSaltKey stores this id the first time it runs, so it must run before this
        // map is built for the value to be present.
        config.put("deviceId", SolmeNoPrefManager.INSTANCE.getDeviceId());
        config.put("appBundle", "com.example.burgerapp");
        config.put("BASE_URL", StringUtils.isEmpty(SolmeNoPrefManager.INSTANCE.getBaseUrl()) ? "https://sso-prod.restaurant.example" : SolmeNoPrefManager.INSTANCE.getBaseUrl());
        config.put("country", "kwt".toUpperCase());
        config.put("language", !StringUtils.isEmpty(PrefManager.getInstance().getLocaleString()) ? PrefManager.getInstance().getLocaleString() : AppConstants.DEFAULT_LANGUAGE.toUpperCase());

        return config;
    }

    public static void slideDown(View v) {

        // Moves the view 20 pixels down (translationY is in pixels) over 200 ms; slideToOrigin
        // moves it back.
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(v, "translationY", 20.0f);
        transAnim.setDuration(200L);
        transAnim.start();
    }

    /**
     * Any failure (null, empty, non-numeric text, or a value beyond the long range) gives 0.
     */
    public static Long parseLongOrZero(String str) {
        try {
            return Long.parseLong(str);
        } catch (Exception exp) {

        }
        return 0L;
    }

    /**
     * Shows the points one digit per child view, with equal weights, and hides the divider after
     * the last digit.
     */
    public static void showPointDigits(LinearLayout llPointsDigits, int points) {

        // Values below 100 are zero-padded to three digits: 7 becomes "007" and 42 becomes "042",
        // while 1234 stays "1234".
        String strPoints = points < 100 ? String.format(Locale.ENGLISH, "%03d", points) : String.valueOf(points);
        llPointsDigits.removeAllViews();

        llPointsDigits.setWeightSum(strPoints.length());
        for (int i = 0; i < strPoints.length(); i++) {
            // The layout is inflated with no parent, so its layout params are set explicitly on
            // the next line before the view is added.
            View strPointDigitView = LayoutInflater.from(llPointsDigits.getContext()).inflate(R.layout.loyalty_home_widget_point_view, null, false);
            strPointDigitView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            TextView tvPoint = strPointDigitView.findViewById(R.id.tv_point);
            View viewVerticalLine = strPointDigitView.findViewById(R.id.view_vertical_line);
            tvPoint.setText(String.valueOf(strPoints.charAt(i)));
            // Only the last digit loses its vertical line, so lines appear only between digits.
            if (i == strPoints.length() - 1) {
                viewVerticalLine.setVisibility(View.GONE);
            }
            llPointsDigits.addView(strPointDigitView);
        }
    }

    /**
     * Appends text with three spans over its whole length: the colour resource, 14 dp text size
     * (AbsoluteSizeSpan with dip set), and the font resource through CustomTypefaceSpan.
     */
    public static void appendStyledText(SpannableStringBuilder builder, String text, int colorRes, int fontRes, Context context) {
        SpannableString spannable = new SpannableString(text);

        // Color
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                0, spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Font size
        spannable.setSpan(new AbsoluteSizeSpan(14, true),
                0, spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Font
        Typeface typeface = ResourcesCompat.getFont(context, fontRes);
        spannable.setSpan(new CustomTypefaceSpan("", typeface),
                0, spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // append keeps the spans of the SpannableString, so each call adds an independently styled
        // piece.
        builder.append(spannable);
    }

    /**
     * Looks up the display name for a payment type in the country constants. When the constants,
     * the map or the entry is missing, the type itself is returned.
     */
    public static String getPaymentMethodName(String type) {
        HashMap<String, String> paymentMethodHashmap = (getCountryConstants() != null) ? getCountryConstants().getPaymentMethodHashmap() : null;
        if ((paymentMethodHashmap != null)) {
            String methodName = paymentMethodHashmap.get(type);
            if (methodName != null) {
                return methodName;
            }
        }
        return type;
    }

    /**
     * Colours the first occurrence of clickableSpanText inside mainText. Empty inputs, or a
     * mainText without the part, give an empty SpannableString rather than the plain text.
     */
    public static SpannableString createColoredSpan(String mainText, String clickableSpanText, int color) {
        if (!StringUtils.isEmpty(mainText) && !StringUtils.isEmpty(clickableSpanText) && mainText.contains(clickableSpanText)) {
            SpannableString spannableString = new SpannableString(mainText);
            int startIndex = mainText.indexOf(clickableSpanText);
            int endIndex = startIndex + clickableSpanText.length();
            // The part's String object is attached as a span of its own next to the colour span,
            // which marks the range without styling it.
            spannableString.setSpan(clickableSpanText, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return new SpannableString("");
    }

    /**
     * True when a running process named like the package, ignoring case, has
     * IMPORTANCE_FOREGROUND. A null context, a missing service or no process list gives false.
     */
    public static boolean isAppInForeground(final Context context) {
        if (context == null) {
            return false;
        }

        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }

        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null || runningAppProcesses.isEmpty()) {
            return false;
        }

        final String packageName = context.getPackageName();
        for (final ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess == null || appProcess.processName == null) {
                continue; // Skip invalid entries
            }
            // Only the process named after the package is checked, so the app's other processes do
            // not count.
            if (appProcess.processName.equalsIgnoreCase(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the short name of the first valid neighborhood component across all results, cleaned
     * by cleanAddressText. Null gives "", and no neighborhood gives "" as well.
     */
    public static CharSequence getShortAddressLine(List<Result> results) {
        if (results == null) {
            return "";
        }

        StringBuilder strReturnedAddress = new StringBuilder();
        for (int j = 0; j < results.size(); j++) {

            Result result = results.get(j);

            for (AddressComponent ac : result.getAddressComponents()) {

                // isNeighborhoodType only matches for countries "KWT" and "BHR", so elsewhere
                // every component is skipped.
                if (!AppUtils.isNeighborhoodType(ac.getTypes()) || ac.getShortName().trim().equalsIgnoreCase("Unnamed Road") || !StringUtils.isValidText(ac.getShortName().trim()))
                    continue;

                strReturnedAddress.append(ac.getShortName());
                // Returning inside the loop means only one neighborhood is ever used, the first in
                // result order.
                return AppUtils.cleanAddressText(strReturnedAddress);
            }
        }

        return AppUtils.cleanAddressText(strReturnedAddress);
    }

    public static void toggleKeyboard(Context context, View viewToBeFocused) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInputFromWindow shows the keyboard when it is hidden and hides it when it
            // is shown, so calling it twice brings it back to its prior state.
            imm.toggleSoftInputFromWindow(viewToBeFocused.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception exp) {
            swallowException(exp);
        }
    }

    /**
     * True when the code is non-empty and equals the stored coupon code, ignoring case.
     */
    public static boolean isCurrentCouponCode(String couponCode) {
        return (!StringUtils.isEmpty(couponCode) && couponCode.equalsIgnoreCase(PrefManager.getInstance().getCouponCode()));
    }

    /**
     * Replaces "${prepTimeRange}" in originalText with the prep time and draws it on a dark
     * rounded background through PrepTimeSpan. orderPrepTime must not be null.
     */
    public static SpannableStringBuilder buildPrepTimeText(Context context, String originalText, OrderPrepTime orderPrepTime) {
        int prepTimeRangeMax = PrefManager.getInstance().getPrepTimeRange();
        // A null prep time counts as 0.
        int prepTimeValue = orderPrepTime.getPrepTime() == null ? 0 : orderPrepTime.getPrepTime();
        // With a stored range above 0 the slot is a span of minutes, otherwise a single value.
        // Example: prep 15, range 10 and a mins string "mins" give " 15-25 mins ", while range 0
        // gives " 15 mins ".
        String timeSlot = prepTimeRangeMax > 0
                ? " ".concat(String.valueOf(prepTimeValue)).concat("-").concat(String.valueOf(prepTimeValue + prepTimeRangeMax)).concat(" ").concat(LocaleStrings.Companion.getInstance(context).getString(R.string.s_mins)).concat(" ")
                : " ".concat(String.valueOf(prepTimeValue)).concat(" ").concat(LocaleStrings.Companion.getInstance(context).getString(R.string.s_mins)).concat(" ");

        // The placeholder gets an extra leading space on top of the slot's own, so the background
        // stands apart from the word before it.
        String finalText = originalText.replace("${prepTimeRange}", " ".concat(timeSlot));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(finalText);

        // originalText must contain the placeholder; otherwise the slot is not found, indexOf
        // returns -1, and setSpan gets an invalid range.
        int startIndex = finalText.indexOf(timeSlot);
        int endIndex = startIndex + timeSlot.length();

        PrepTimeSpan rTopBackgroundSpan = new PrepTimeSpan(LocaleStrings.Companion.getInstance(context).getDrawable(R.drawable.d_prep_time_bg_black),
                ContextCompat.getColor(context, R.color.white),
                16.0f, 10.0f, 25.0f, 0.0f, 0.0f
        );

        // The span covers the first occurrence of the slot text, including its padding spaces.
        stringBuilder.setSpan(rTopBackgroundSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    public static void showQuantityLimitSnackbar(View snackbarDisplayTxtView, Context context) {
        String suggestionTxt = context.getString(R.string.the_quantity_for_a_single_item_cannot_exceed);
        int maxQuantityTxt = 99;
        // The limit 99 is inserted into the localized message with Locale.ENGLISH, so it always
        // shows Western digits.
        String message = String.format(Locale.ENGLISH, suggestionTxt, maxQuantityTxt);
        LinearLayout.LayoutParams parentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Snackbar objSnackbar = Snackbar.make(snackbarDisplayTxtView, "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout lay = (Snackbar.SnackbarLayout) objSnackbar.getView();

        lay.setPadding(0, 0, 0, 0);
        TextView textView = lay.findViewById(com.solmeno.R.id.snackbar_text);
        if (textView != null) {
            // The snackbar's own text is made invisible rather than removed, so it keeps its place
            // while the custom view added below shows the message.
            textView.setVisibility(View.INVISIBLE);
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View snackView = inflater.inflate(R.layout.limit_snackbar_view, null);
        snackView.setElevation(20.0f);
        AppCompatTextView tvSnackbarMsg = snackView.findViewById(R.id.tv_snackbar_msg);
        tvSnackbarMsg.setText(message);
        AppCompatTextView btnOk = snackView.findViewById(R.id.btn_ok);
        btnOk.setText(R.string.ok);
        // The OK button only dismisses; LENGTH_LONG also closes the snackbar on its own.
        btnOk.setOnClickListener((View v) -> dismissSnackbar(objSnackbar, v));
        lay.addView(snackView, parentLayoutParams);
        // Padding was cleared above so that the custom view fills the snackbar edge to edge.
        objSnackbar.show();
    }

    /**
     * Returns a pair of messages for a deal. If the deal has day slots and the current server time
     * falls in no open slot with time left, the pair is (expired text, not-applied text).
     * Otherwise the first value is the deal's localized special instructions, or "", and the
     * second is "".
     */
    public static Pair<String, String> getDealAvailabilityMessage(Deal deal, Context context) {
        DaySlots dayslot = deal.getDaySlots();
        String expireMsg = "", unavailableMsg = "";
        // Deals without day slots skip the time checks and are always treated as available.
        if ((dayslot != null && !dayslot.isDaySlotsNull())) {
            long dateTime = ServerClock.getInstance().getCurrentTimeMillis();
            // A server time of 0 or less means the server clock is not known yet, and the deal is
            // treated as unavailable.
            if (dateTime <= 0) {
                expireMsg = context.getString(R.string.this_coupon_available_time_gas_been_expired);
                unavailableMsg = context.getString(R.string.this_coupon_is_not_applied_right_now);
                return new Pair<>(expireMsg, unavailableMsg);
            }
            String hhmmssFormat = "HH:mm:ss";
            String EEE = "EEE";
            String currentTime = DateFormatter.format(dateTime, hhmmssFormat);
            // The upper-cased day name is the key into the slots map, for example "MON".
            String day = DateFormatter.format(dateTime, EEE).toUpperCase();
            List<Day> daySlots = dayslot.getDaysSlotsMap().get(day);
            // No entry for today means the deal does not run today.
            if (daySlots == null) {
                expireMsg = context.getString(R.string.this_coupon_available_time_gas_been_expired);
                unavailableMsg = context.getString(R.string.this_coupon_is_not_applied_right_now);
                return new Pair<>(expireMsg, unavailableMsg);
            }

            // An empty list for the day is not rejected; that deal falls through as available.
            if (!daySlots.isEmpty()) {
                long diff = 0l;
                for (Day d : daySlots) {
                    // The first slot that holds the current time decides. Example: "14:10:00" in a
                    // slot from "14:00" to "15:00" leaves 50 minutes, so diff is 3,000,000 ms.
                    boolean isInTimeRange = AppUtils.isTimeInRange(currentTime, d.getFrom(), d.getTo());
                    if (isInTimeRange) {
                        diff = AppUtils.getTimeDifferenceMillis(currentTime, d.getTo());
                        break;
                    }
                }
                // Zero also covers the case where no slot holds the current time, because diff
                // keeps its initial value.
                if (diff <= 0) {
                    expireMsg = context.getString(R.string.this_coupon_available_time_gas_been_expired);
                    unavailableMsg = context.getString(R.string.this_coupon_is_not_applied_right_now);
                    return new Pair<>(expireMsg, unavailableMsg);
                }
            }
        }
        // Reached only on the available path, with special instructions in the first value.
        if ((deal.getSpecialInstructions() != null)) {
            unavailableMsg = deal.getSpecialInstructions().getLocalizedName(PrefManager.getInstance().getLocaleString());
        }

        return new Pair<>(unavailableMsg, "");
    }

    /**
     * Returns the map from the stored country constants, or null when none are stored.
     */
    public static HashMap<String, String> getPaymentMethodMap() {
        return PrefManager.getInstance().getCountryConstants() != null ? PrefManager.getInstance().getCountryConstants().getPaymentMethodHashmap() : null;
    }

    /**
     * Shows an indefinite snackbar whose custom view carries the message and a retry action; retry
     * dismisses the snackbar and then calls the callback. The snackbar is returned so that the
     * caller can dismiss it. A null context or anchor gives null and shows nothing.
     */
    public static Snackbar showRetrySnackbar(Context context, ConstraintLayout snackbarDisplayTxtView, String message, String reDirection, SnackbarCallback retryCallback) {
        if (context == null || snackbarDisplayTxtView == null) {
            return null;
        }
        LinearLayout.LayoutParams parentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Snackbar objSnackbar = Snackbar.make(snackbarDisplayTxtView, message, Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout lay = (Snackbar.SnackbarLayout) objSnackbar.getView();
        lay.setPadding(0, 0, 0, 0);
        TextView textView = lay.findViewById(com.solmeno.R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View snackView = inflater.inflate(R.layout.view_customize_snackbar, null);
        AppCompatTextView tvRetry = snackView.findViewById(R.id.tv_retry);
        AppCompatTextView tvCancel = snackView.findViewById(R.id.tv_cancel);
        // The cancel view is hidden, so only retry or the caller can close the snackbar.
        tvCancel.setVisibility(View.GONE);
        AppCompatTextView tvSnackbarMsg = snackView.findViewById(R.id.tv_snackbar_msg);
        tvSnackbarMsg.setText(message);
        tvCancel.setOnClickListener((View v) -> dismissSnackbarOnCancel(objSnackbar, v));
        // LENGTH_INDEFINITE means the snackbar stays until retry is tapped or the returned
        // instance is dismissed.
        tvRetry.setOnClickListener((View v) -> dismissSnackbarAndRetry(objSnackbar, retryCallback, v));
        lay.addView(snackView, parentLayoutParams);
        objSnackbar.show();
        return objSnackbar;
    }

    /**
     * True when the config lists the country id, ignoring case. Any exception, such as config that
     * is not loaded yet, gives false.
     */
    public static boolean isCountrySupported(String countryId) {

        try {
            List<CountrySpecificValidation> contrySpecificValidation = ServiceLocator.getInstance().getDataManager().getConfig().getData().getContrySpecificValidation();
            for (int i = 0; i < contrySpecificValidation.size(); i++) {
                CountrySpecificValidation countrySpecificValidation = contrySpecificValidation.get(i);
                if (countrySpecificValidation != null && countrySpecificValidation.getCountry().equalsIgnoreCase(countryId)) {
                    return true;
                }
            }

        } catch (Exception exp) {
            // Null entries are skipped inside the loop; any other failure lands here and gives
            // false.
            AppUtils.swallowException(exp);
        }
        return false;
    }

    /**
     * Plain-text form of the prep time, without the padding spaces or span of buildPrepTimeText.
     * For example, 15 with a range of 10 gives "15-25 mins", and a null orderPrepTime counts as 0.
     */
    public static String getPrepTimeText(Context context, OrderPrepTime orderPrepTime) {
        int prepTimeRangeMax = PrefManager.getInstance().getPrepTimeRange();
        int prepTimeValue = orderPrepTime != null && orderPrepTime.getPrepTime() != null ? orderPrepTime.getPrepTime() : 0;
        String timeSlot = prepTimeRangeMax > 0
                ? String.valueOf(prepTimeValue).concat("-").concat(String.valueOf(prepTimeValue + prepTimeRangeMax)).concat(" ").concat(LocaleStrings.Companion.getInstance(context).getString(R.string.s_mins))
                : String.valueOf(prepTimeValue).concat(" ").concat(LocaleStrings.Companion.getInstance(context).getString(R.string.s_mins));

        return timeSlot;
    }

    /**
     * Stores the device id only if none is stored yet, so the first id saved is kept for later
     * calls. The SDK salt key is refreshed on every call that has a non-empty stored key.
     */
    public static void saveDeviceIdAndSaltKey(String deviceId) {
        SolmeNoPrefManager enc = SolmeNoPrefManager.INSTANCE;
        if (StringUtils.isEmpty(enc.getDeviceId())) {
            enc.saveDeviceId(deviceId);
        }
        // An empty stored key leaves the SDK's salt key as it was.
        if (!StringUtils.isEmpty(PrefManager.getInstance().getAmrKey())) {
            SolmeNoSDKManager.INSTANCE.updateSaltKey(PrefManager.getInstance().getAmrKey());
        }
    }

    /**
     * Sums the quantities of all rows; null or empty gives 0, and a null row in the list would
     * throw.
     */
    public static int getTotalQuantity(List<CartTable> cartItems) {
        if (cartItems == null) {
            return 0;
        }
        int count = 0;
        if (cartItems.size() > 0)
            for (CartTable cartItem : cartItems) {
                count += cartItem.getQuantity();
            }
        return count;
    }

    /**
     * Collects the add-on options of a product (those with isAddon == 1) as clones. A "bundle"
     * takes them from its own options; a "bundle_group" takes them from the item chosen in
     * BundleConfigManager for bundleParams. It returns null for a null product, another type id,
     * or no options.
     */
    public static List<BundleProductOptions> getBundleAddons(ProductDbDto productDto, BundleConfigParams bundleParams) {
        if (productDto != null) {
            List<BundleProductOptions> bundleAddons = new ArrayList<>();
            // getTypeId() must not be null, because equals is called on it.
            if (productDto.getTypeId().equals("bundle")) {
                if (productDto.getBundleProductOptions() != null && productDto.getBundleProductOptions().size() > 0) {
                    for (int i = 0; i < productDto.getBundleProductOptions().size(); i++) {
                        if (productDto.getBundleProductOptions().get(i).getIsAddon() == 1) {
                            try {
                                // Each option whose clone fails is printed and left out; the
                                // others are still returned.
                                bundleAddons.add((BundleProductOptions) productDto.getBundleProductOptions().get(i).clone());
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // A product that has options but no add-ons returns an empty list, not null.
                    return bundleAddons;
                }
            } else if (productDto.getTypeId().equals("bundle_group")) {
                // The selected configuration depends on bundleParams, so the add-ons follow the
                // user's current choice.
                ConfigItemSelected configItemSelected = BundleConfigManager.getInstance().getSelectedConfigItem(productDto, bundleParams);
                if (configItemSelected != null && configItemSelected.getItem() != null && configItemSelected.getItem().getBundleProductOptions() != null && configItemSelected.getItem().getBundleProductOptions().size() > 0) {
                    for (BundleProductOptions bundleProducts : configItemSelected.getItem().getBundleProductOptions()) {
                        if (bundleProducts.getIsAddon() == 1) {
                            try {
                                bundleAddons.add((BundleProductOptions) bundleProducts.clone());
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return bundleAddons;
                }
            }

        }
        // Null here means nothing applies, while an empty list means options exist but none is an
        // add-on.
        return null;
    }

    /**
     * Same query as buildLoyaltyUrl, but with the device model instead of deviceId and trueCountry
     * last; values are appended without encoding.
     */
    public static String buildLoyaltyUrlWithDevice(String baseUrl) {
        StringBuffer sbUrl = new StringBuffer()
                .append(baseUrl)
                .append("?language=")
                .append(PrefManager.getInstance().getLocaleString())
                .append("&brand=")
                .append("HRD")
                .append("&country")
                .append("=")
                .append(PrefManager.getInstance().getCountryIdOrDefault())
                .append("&channel")
                .append("=")
                .append("app")
                .append("&")
                .append("clientId")
                .append("=")
                .append(SolmeNoPrefManager.INSTANCE.getClientId())
                .append("&")
                .append("deviceType")
                .append("=")
                .append("ANDROID")
                .append("&devicemodel")
                .append("=")
                .append(DeviceInfo.getDeviceModel())
                .append("&trueCountry")
                .append("=")
                .append("kwt".toUpperCase());
        return sbUrl.toString();
    }

    /**
     * Narrower than hasDisplayableAddressType: only "street_address" and "route" in any country,
     * or "neighborhood" for "KWT" and "BHR"; "sublocality" and "locality" do not count.
     */
    public static boolean hasDeliveryAddressType(List<String> types) {
        for (String type : types) {
            if (StringUtils.isEmpty(type))
                continue;

            if (type.equalsIgnoreCase("street_address") ||
                    ((("KWT".equals(PrefManager.getInstance().getCountryIdOrDefault())) ||
                            "BHR".equals(PrefManager.getInstance().getCountryIdOrDefault())) &&
                            (type.equalsIgnoreCase("neighborhood")
                            )) ||
                    (type.equalsIgnoreCase("route"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the settings map for the QR scanner. It holds the deep-link scheme and current
     * country from the caller, the brand code, a fixed array of two API hosts, the IS_ flag set to
     * false, gallery visibility, the loader animation file, and resource ids for every drawable
     * and text style.
     */
    public static HashMap<String, Object> buildQrScannerConfig(String currentCountry, String deepLinkScheme) {
        boolean isPizzaHut = false;
        // Stored as a String[] under "MOB_URLS".
        String[] mobUrlArray = new String[]{"mobapi.food-brand.example", "prod-api.restaurant.example"};
        HashMap<String, Object> config = new HashMap<>();
        config.put("DEEPLINK_SCHEME", deepLinkScheme);
        config.put("CURRENT_COUNTRY", currentCountry);
        config.put("BRAND", AppConstants.BRAND_CODE);
        config.put("MOB_URLS", mobUrlArray);
        config.put("IS_PIZZAHUT", isPizzaHut);
        config.put("IS_GALLERY_INVISIBLE", false);
        config.put("QR_LOTTIE_NAME", "loader.json");
        // Resource ids are stored as boxed ints, so the reader must cast each value back to
        // Integer.
        config.put("PERMISSION_IMAGE", R.drawable.ic_camera_access);
        config.put("QR_BACKGROUND_COLOR", R.color.black_overlay);
        config.put("QR_SQUARE_IMAGE", com.pelrolia.sdk.R.drawable.ic_scan_border);
        config.put("QR_SQUARE_BAR_DRAWABLE", com.pelrolia.sdk.R.drawable.d_rectangle_qr_scanner);
        config.put("QR_TORCH_IMAGE", com.pelrolia.sdk.R.drawable.ic_qr_torch);
        config.put("QR_TORCH_ON", com.pelrolia.sdk.R.drawable.ic_qr_torch_on);
        config.put("QR_GALLERY_IMAGE", com.pelrolia.sdk.R.drawable.ic_qr_gallery);
        config.put("QR_SQUARE_ERROR_DRAWABLE", com.pelrolia.sdk.R.drawable.d_rectangle_qr_error);
        config.put("PERMISSION_TITLE", com.pelrolia.sdk.R.style.QrPermissionTitle);
        config.put("PERMISSION_DESCRIPTION", com.pelrolia.sdk.R.style.QrPermissionDescStyle);
        config.put("PERMISSION_BUTTON_TEXT", com.pelrolia.sdk.R.style.QrPermissionButtonText);
        config.put("PERMISSION_BUTTON_BG", R.drawable.yello_button);

        return config;
    }

    /**
     * Finds the config country whose geofence polygon holds the point. Each config entry is looked
     * up again by country code, turned into a point list, and tested with
     * GeoUtils.containsLocation with its third argument true. The first containing country wins,
     * and none gives null.
     */
    public static CountrySpecificValidation findValidationByLocation(LatLng latLon) {
        if (ServiceLocator.getInstance().getDataManager().getConfig() != null) {
            List<CountrySpecificValidation> contrySpecificValidation = ServiceLocator.getInstance().getDataManager().getConfig().getData().getContrySpecificValidation();
            if (contrySpecificValidation != null) {
                for (int i = 0; i < contrySpecificValidation.size(); i++) {
                    // findValidationByCountry returns the first record with that code, so two
                    // records with the same code share one polygon.
                    CountrySpecificValidation c = AppUtils.findValidationByCountry(contrySpecificValidation.get(i).getCountry());
                    List<LatLng> listGeofencePoints = AppUtils.getGeoFenceLatLngs(c);
                    if (listGeofencePoints != null && listGeofencePoints.size() > 0 && c != null) {
                        // Countries with no polygon points are skipped and never match.
                        boolean isContains = GeoUtils.containsLocation(latLon, listGeofencePoints, true);

                        if (isContains) {
                            return c;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the system display metrics, so the width is the whole display's in pixels, not the app
     * window's.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * First record whose short country name equals the argument, ignoring case; null when there is
     * no config or no match.
     */
    public static CountrySpecificValidation findValidationByShortName(String shortCountryName) {
        if (ServiceLocator.getInstance().getDataManager().getConfig() != null) {
            List<CountrySpecificValidation> contrySpecificValidation = ServiceLocator.getInstance().getDataManager().getConfig().getData().getContrySpecificValidation();
            if (contrySpecificValidation != null) {
                for (int i = 0; i < contrySpecificValidation.size(); i++) {
                    if (contrySpecificValidation.get(i).getShortCountryName().equalsIgnoreCase(shortCountryName)) {
                        return contrySpecificValidation.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Amount of the first "SHIPPING" entry, ignoring case, or 0 when there is none.
     */
    public static float getShippingAmount(List<Amount> amounts) {
        for (int i = 0; i < amounts.size(); i++) {
            if (amounts.get(i).getType().equalsIgnoreCase("SHIPPING")) {
                return amounts.get(i).getAmount();
            }
        }
        return 0;
    }

    /**
     * The yes/no form of findValidationByPhoneCode; a null list gives false.
     */
    public static boolean hasValidationForPhone(List<CountrySpecificValidation> contrySpecificValidation, String countryPhoneCode) {
        if (contrySpecificValidation != null) {
            for (int i = 0; i < contrySpecificValidation.size(); i++) {
                if (countryPhoneCode.startsWith(contrySpecificValidation.get(i).getDefaultCCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first entry of that type, ignoring case, as text built by concatenation. For
     * example, 2.5f gives "2.5", and no match or a null list gives "0.0".
     */
    public static String getAmountByType(List<Amount> amounts, String amountType) {

        if (amounts != null) {
            for (int i = 0; i < amounts.size(); i++) {
                if (amounts.get(i).getType().equalsIgnoreCase(amountType)) {
                    return amounts.get(i).getAmount() + "";
                }
            }
        }

        return "0.0";
    }

    /**
     * Exact, case-sensitive match against the fixed brand key; empty input gives false.
     */
    public static boolean isHardeesKwtBrand(String appBrand) {
        return !StringUtils.isEmpty(appBrand) && appBrand.equals("hardeeskwt");
    }

    /**
     * Same lookup as getPaymentMethodName, but in the short-name map, again falling back to the
     * type itself.
     */
    public static String getShortPaymentMethodName(String type) {
        HashMap<String, String> shortPaymentMethodNameHashmap = (getCountryConstants() != null) ? getCountryConstants().getShortPaymentMethodHashmap() : null;
        if ((shortPaymentMethodNameHashmap != null)) {
            String methodName = shortPaymentMethodNameHashmap.get(type);
            if (methodName != null) {
                return methodName;
            }
        }
        return type;
    }

    /**
     * The cast truncates toward zero: at density 1.5, 3.3 dp gives 4.95 px, which becomes 4;
     * dpToPx rounds instead.
     */
    public static int convertDpToPx(Resources mResources, Float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mResources.getDisplayMetrics());
    }

    /**
     * Shades the text from one character before appliedText to the end of mainText. Example:
     * "Code: SAVE10" with "SAVE10" at index 6 shades indices 5 to 12, " SAVE10".
     */
    public static Spannable createBackgroundSpan(String mainText, String appliedText, int color) {
        Spannable spannableString = new SpannableString(mainText);

        // appliedText must start after index 0, so that the start − 1 offset stays in range; a
        // match at index 0 leaves the text plain.
        if (!StringUtils.isEmpty(appliedText) && !StringUtils.isEmpty(mainText) && mainText.indexOf(appliedText) > 0) {
            BackgroundColorSpan backgroundSpan = new BackgroundColorSpan(color);
            spannableString.setSpan(backgroundSpan, mainText.indexOf(appliedText) - 1, mainText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Replaces the first "0x…" hex token with the character for that code point; later tokens are
     * left alone. Example: "A 0x41" becomes "A A". Null or empty input is returned as is.
     */
    public static String replaceHexWithEmoji(String input) {
        if (input == null || input.isEmpty()) {
            return input;
        }

        try {
            Pattern pattern = Pattern.compile("0x[0-9A-Fa-f]+");
            Matcher matcher = pattern.matcher(input);

            // Only the first match is used, and a value that is not a valid code point leaves the
            // input unchanged.
            if (matcher.find()) {
                // Extract hex code
                String hexCode = matcher.group().substring(2); // Remove "0x"

                // Parse hex to integer
                int codePoint = Integer.parseInt(hexCode, 16);

                // Validate unicode code point
                if (Character.isValidCodePoint(codePoint)) {
                    // Convert code point to char array for proper emoji handling
                    char[] charPair = Character.toChars(codePoint);
                    // Character.toChars gives two chars for code points above the BMP, so such
                    // characters are built correctly.
                    String emoji = new String(charPair);

                    // Replace the hex code with extracted emoji
                    return matcher.replaceFirst(emoji);
                }
            }
        } catch (NumberFormatException e) {
            // A hex value beyond the int range fails to parse here and the input comes back
            // unchanged.
            System.err.println("Invalid hexadecimal format in input: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            // Handle invalid unicode conversion errors
            System.err.println("Error converting hex code to emoji: " + e.getMessage());
        } catch (Exception e) {
            // Catch any other unexpected errors
            System.err.println("Unexpected error: " + e.getMessage());
        }

        // Also reached for "$" or "\\" as the produced character: replaceFirst reads those as
        // replacement syntax, throws IllegalArgumentException, and the catch above prints it.
        return input;
    }

    /**
     * Puts the PrepTimeSpan background on the first occurrence of etaText; etaText must occur in
     * originalText, otherwise the start index is -1.
     */
    public static SpannableStringBuilder createPrepTimeSpan(Context context, String originalText, String etaText) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(originalText);

        // Only the first occurrence gets the background, even if etaText appears more than once.
        int startIndex = originalText.indexOf(etaText);
        int endIndex = startIndex + etaText.length();

        PrepTimeSpan rTopBackgroundSpan = new PrepTimeSpan(LocaleStrings.Companion.getInstance(context).getDrawable(R.drawable.d_prep_time_bg_black),
                ContextCompat.getColor(context, R.color.white),
                16.0f, 10.0f, 25.0f, 0.0f, 0.0f
        );

        stringBuilder.setSpan(rTopBackgroundSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Parses the JSON with Gson. Malformed JSON gives null through the catch; null or empty input
     * also gives null, because Gson returns null for it.
     */
    public static ResponseModel parseResponse(String responseAsJson) {
        try {
            final ResponseModel responseModel = new Gson()
                    .fromJson(responseAsJson, ResponseModel.class);
            return responseModel;
        } catch (Exception e) {
            AppUtils.swallowException(e);
        }

        return null;
    }

    public static String getHostName(String baseUrl) {
        String url = "";
        if (!StringUtils.isEmpty(baseUrl)) {
            // replace removes every occurrence, not only a leading one.
            baseUrl = baseUrl.replace("https://", "");
            url = baseUrl.substring(0, baseUrl.indexOf(".com") + 4);
        }

        return url;
    }

    /**
     * Copies latitude and longitude from the Google Maps LatLng into the app's own LatLng type.
     */
    public static LatLng toAppLatLng(com.google.android.gms.maps.model.LatLng latLng) {
        return new LatLng(latLng.latitude, latLng.longitude);
    }

    /**
     * Amount of the first "TOTAL" entry, ignoring case; none or a null list gives 0.
     */
    public static float getTotalAmount(List<Amount> amounts) {

        if (amounts != null) {
            for (int index = 0; index < amounts.size(); index++) {
                if (amounts.get(index).getType().equalsIgnoreCase("TOTAL")) {
                    return amounts.get(index).getAmount();
                }
            }
        }
        return 0F;
    }


    // ---- menu and cart ----

    /** Logs an error a background step of the menu or cart ended with. */
    public static void handleError(Throwable e) {
        // The fixed tag "AppUtils" and message are logged together with the throwable, so the
        // stack trace shows which step failed.
        Logger.logError("AppUtils", "background step failed", e);
    }

    /**
     * Both logError and logException pass straight to handleError, so all three log the same way.
     */
    public static void logError(Throwable e) {
        handleError(e);
    }

    public static void logException(Exception e) {
        handleError(e);
    }

    /** The country's settings from their JSON (PrefManager.getCountryValidation); null for none. */
    public static CountrySpecificValidation parseCountryValidation(String json) {
        // Unlike parseResponse, malformed JSON is not caught here, and Gson's parse exception
        // reaches the caller.
        return new Gson().fromJson(json, CountrySpecificValidation.class);
    }

    /** A cart row's value for a deal condition: its category for "category_ids", else its product. */
    public static int getConditionValue(CategoryCondition condition, CartTable item) {
        // Ignores case, and any attribute other than "category_ids" (even an empty one) counts as
        // a product; getCartIdForCondition returns -1 for those.
        return "category_ids".equalsIgnoreCase(condition.getAttribute()) ? item.getCategoryId() : item.getProductId();
    }

    /** The time windows of the day ("MON"...) in the slots; null when the day has none. */
    public static List<Day> getAvailableDays(String day, DaySlots daySlots) {
        // Reads from the slots map rather than the per-day getters used by getDaySlotsForDay, and
        // a null DaySlots gives null.
        return daySlots == null ? null : daySlots.getDaysSlotsMap().get(day);
    }

    // ---- form fields (the lucky draw's) ----

    /** Keeps the field to letters and spaces. */
    public static void applyNameFilter(EditText editText) {
        // Character.isLetter accepts letters of any script, so Arabic names pass too. Typing
        // "Ann-Marie 2" keeps "AnnMarie ".
        addFilter(editText, c -> Character.isLetter(c) || Character.isSpaceChar(c));
    }

    /** Keeps emoji and other pictographs out of the field. */
    public static void applyInputFilter(EditText editText) {
        // Characters beyond the BMP arrive as surrogate pairs and both halves are dropped; BMP
        // symbols of the OTHER_SYMBOL category are dropped as well.
        addFilter(editText, c -> Character.getType(c) != Character.SURROGATE && Character.getType(c) != Character.OTHER_SYMBOL);
    }

    /** Adds to the field's filters one that keeps only the allowed characters of what is typed or pasted. */
    private static void addFilter(EditText editText, IntPredicate allowed) {
        // Copies the current filters into an array one longer, so existing filters such as a
        // length limit stay and run before the new one. Each call adds another filter.
        InputFilter[] filters = Arrays.copyOf(editText.getFilters(), editText.getFilters().length + 1);
        // The filter sees only the inserted range start to end of source, so text already in the
        // field is never checked again.
        filters[filters.length - 1] = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (allowed.test(source.charAt(i))) {
                    kept.append(source.charAt(i));
                }
            }
            // Returning null tells the EditText to accept the input unchanged; otherwise the kept
            // characters replace it. Pasting "ab1" under the name filter inserts "ab".
            return kept.length() == end - start ? null : kept;
        };
        // setFilters replaces the array as a whole, which is why the copy above is needed to keep
        // earlier filters.
        editText.setFilters(filters);
    }

    /** The profile of the country among the user's profiles (one a country), or null. */
    public static UserModel getMultiProfileData(List<UserModel> profiles, String countryId) {
        // Returns the first profile whose country equals countryId, ignoring case; a null
        // countryId never matches.
        for (UserModel profile : profiles) {
            if (countryId != null && countryId.equalsIgnoreCase(profile.getCountry())) {
                return profile;
            }
        }
        return null;
    }

    // ---- the loyalty home's helpers (LoyaltyUtils in its code) ----

    /** The text with its HTML bold (<b>) parts bold. */
    public static CharSequence getBoldedText(String text) {
        // Legacy mode also renders other HTML tags in the text, such as line breaks, and turns
        // blocks into separate lines.
        return androidx.core.text.HtmlCompat.fromHtml(text, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** Puts the text on the clipboard, as a coupon code to paste at the checkout. */
    public static void copyToClipBoard(String text, Context context) {
        // The label "coupon" is the clip's description; the clipboard holds the text as plain
        // text.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("coupon", text));
    }

    /** Lays the screen out behind a transparent status bar. */
    public static void enableFullScreen(android.app.Activity activity) {
        // The layout flags let content draw under the status bar, and LAYOUT_STABLE keeps insets
        // steady when the bars change.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /** The pattern filled with three values in the locale's digits. */
    public static String formatLocalized(final Locale locale, final String pattern, final String first, final String second, final String third) {
        // Unlike the four-argument formatLocalized, this overload keeps the values in their given
        // order: first, second, third.
        return String.format(locale, pattern, first, second, third);
    }

    /** Shows the text in a small popup under the view; a tap outside closes it. */
    public static void showTooltip(View anchor, String text) {
        // The padding is given in raw pixels, so its visual size varies with screen density.
        TextView tip = new TextView(anchor.getContext());
        tip.setText(text);
        tip.setPadding(24, 16, 24, 16);
        tip.setBackgroundColor(Color.WHITE);
        // Passing true as focusable is what lets a tap outside close the popup; showAsDropDown
        // places it below the anchor.
        new android.widget.PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).showAsDropDown(anchor);
    }
}
