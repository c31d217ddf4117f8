package app.common.route.core;

import android.util.Log;

/**
 * Log of the router: errors go to the logger (replaceable, e.g. to report them); info lines only
 * when enabled.
 */
public final class RouteLog {
    private static final String TAG = "Router";

    /** Where router errors go; subclasses may report them further after calling super. */
    public static class Logger {
        public void handleError(Throwable t) {
            Log.e(TAG, String.valueOf(t.getMessage()), t);
        }

        public void info(String message) {
            Log.i(TAG, message);
        }
    }

    private static Logger logger = new Logger();
    private static boolean enableLog;
    private static boolean enableDebug;

    private RouteLog() {
    }

    public static void setLogger(Logger newLogger) {
        logger = newLogger == null ? new Logger() : newLogger;
    }

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void setEnableDebug(boolean enable) {
        enableDebug = enable;
    }

    public static boolean isEnableDebug() {
        return enableDebug;
    }

    public static void info(String message) {
        if (enableLog) {
            logger.info(message);
        }
    }

    public static void error(Throwable t) {
        logger.handleError(t);
    }
}
