package app.logging;

import android.util.Log;

/**
 * Debug print: one line to logcat, formatted when arguments are given.
 */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(Object message, Object... args) {
        String text = String.valueOf(message);
        Log.d(TAG, args == null || args.length == 0 ? text : String.format(text, args));
    }
}
