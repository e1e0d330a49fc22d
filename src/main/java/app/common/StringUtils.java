package app.common;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.sydevan.me.App;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * String helpers shared by the app.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True when the text is null or has no characters.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * An amount with up to three decimals and no trailing zeros, in English digits: 1.5 gives
     * "1.5", 2.0 gives "2".
     */
    public static String formatAmount(double amount) {
        return new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(amount);
    }

    /** The text without leading and trailing white space; null stays null. */
    public static String trimText(CharSequence text) {
        return text == null ? null : text.toString().trim();
    }

    /** True when the text is null or has no characters. */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** True when the text is null or holds only white space. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Seconds as minutes and seconds in English digits: 45 gives "00:45", 75 gives "01:15". */
    public static String formatSeconds(int seconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** True when the text has at least one letter or digit. */
    public static boolean isValidText(String text) {
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                if (Character.isLetterOrDigit(text.charAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The message with the amount in place of "${amount}", coloured: only the amount when
     * highlightAmount is set, else the whole message.
     */
    public static SpannableString formatMessage(boolean highlightAmount, String message, double amount, int colorRes) {
        String text = message == null ? "" : message;
        String amountText = formatAmount(amount);
        int start = text.indexOf("${amount}");
        if (start >= 0) {
            text = text.replace("${amount}", amountText);
        }
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan color = new ForegroundColorSpan(ContextCompat.getColor(App.getActiveContext(), colorRes));
        if (!highlightAmount) {
            spannable.setSpan(color, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (start >= 0) {
            spannable.setSpan(color, start, start + amountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** A price as the menu shows it (formatAmount). */
    public static String formatPrice(float price) {
        return formatAmount(price);
    }
}
