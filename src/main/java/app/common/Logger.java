package app.common;

import android.util.Log;

/** The app's log: debug, info and error lines under a tag. */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }

    /** The menu's spellings of log and logError. */
    public static void debug(String tag, String message) {
        log(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        logError(tag, message, error);
    }
}
