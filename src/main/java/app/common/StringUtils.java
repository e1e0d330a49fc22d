package app.common;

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
}
