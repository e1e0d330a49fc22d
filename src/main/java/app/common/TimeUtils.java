package app.common;

import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;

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

    /** Whether time (ms) lies within the last hours hours. */
    public static boolean isWithinHours(long time, int hours) {
        return System.currentTimeMillis() - time < hours * 3_600_000L;
    }
}
