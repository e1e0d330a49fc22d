package app.common;

import android.util.Log;

/** The app's log: debug lines under a tag. */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
