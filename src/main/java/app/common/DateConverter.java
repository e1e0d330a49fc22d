package app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Rewrites a date text from one pattern to another. */
public final class DateConverter {

    private DateConverter() {
    }

    /** The value in the other pattern (in the device's locale); the value as it is when it does not fit the first. */
    public static String convert(String value, String fromPattern, String toPattern) {
        try {
            java.util.Date date = new SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(value);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
        } catch (ParseException | NullPointerException e) {
            return value;
        }
    }
}
