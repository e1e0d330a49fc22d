package app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats instants as text with English names, in the device's time zone. */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    /** Reads text written in the pattern (English names); IllegalArgumentException when it does not match. */
    public static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The time of day of an instant of today, e.g. "07:45 PM". */
    public static String formatTodayTime(long millis) {
        return format(millis, "hh:mm a");
    }
}
