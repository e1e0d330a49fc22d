package app.common;

import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Small view and time helpers.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** Makes the box one digit of a code: digits only, centred, the cursor hidden. */
    public static void setupEditText(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setGravity(Gravity.CENTER);
        editText.setCursorVisible(false);
    }

    /** Whether more than timeoutMinutes have passed since time (ms). */
    public static boolean isExpired(long time, int timeoutMinutes) {
        return System.currentTimeMillis() - time > timeoutMinutes * 60_000L;
    }

    /** The time (ms) of a back-end timestamp ("2024-05-01T18:30:00Z", UTC); 0 when it is not one. */
    public static long parseTimestamp(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(timestamp).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** Whole minutes from one time (ms) to another. */
    public static long minutesBetween(long from, long to) {
        return (to - from) / 60_000L;
    }

    /** Whether time (ms) lies within the last hours hours. */
    public static boolean isWithinHours(long time, int hours) {
        return System.currentTimeMillis() - time < hours * 3_600_000L;
    }

    /** Takes the host's loader off the activity's screen. */
    public static void update(android.app.Activity activity) {
        if (activity instanceof HostActivity) {
            ((HostActivity) activity).dismissLoader();
        }
    }
}
