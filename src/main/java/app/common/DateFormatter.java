package app.common;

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
}
