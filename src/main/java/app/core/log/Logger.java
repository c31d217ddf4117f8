/*
 * Filters each line by comparing the enum ordinal of its level with the logger's minimum level,
 * then writes it to Android's log at the matching priority. It then appends the line to the file
 * LogConfig keeps, prefixed with the level's initial and the tag.
 */
package app.core.log;

import android.util.Log;

/**
 * A tagged logger handed out by AnalyticsTracker.getLogger; lines below its level are dropped.
 * Lines also go to the log file when LogConfig has a log folder.
 */
public class Logger {

    public enum Level {
        VERBOSE, DEBUG, INFO, WARN, ERROR
    }

    private final String tag;
    private final Level level;

    public Logger(String tag, Level level) {
        this.tag = tag;
        // A null level falls back to DEBUG, so VERBOSE lines are dropped.
        this.level = level == null ? Level.DEBUG : level;
    }

    public String getTag() {
        return tag;
    }

    public void debug(String message) {
        write(Level.DEBUG, message, null);
    }

    public void info(String message) {
        write(Level.INFO, message, null);
    }

    public void warn(String message) {
        write(Level.WARN, message, null);
    }

    public void error(String message) {
        write(Level.ERROR, message, null);
    }

    public void error(Throwable t) {
        write(Level.ERROR, String.valueOf(t), t);
    }

    public void error(String message, Throwable t) {
        write(Level.ERROR, message, t);
    }

    /** A debug line; with arguments the message is a String.format pattern. */
    public void log(String message, Object... args) {
        // Without arguments the message is used as is, so a literal % in it is not parsed as a
        // format.
        write(Level.DEBUG, args == null || args.length == 0 ? message : String.format(message, args), null);
    }

    private void write(Level lineLevel, String message, Throwable t) {
        // Ordinals follow declaration order with VERBOSE lowest: a WARN logger drops DEBUG and
        // INFO lines and keeps WARN and ERROR.
        if (lineLevel.ordinal() < level.ordinal()) {
            return;
        }
        // A throwable adds its stack trace on a new line; a null message then shows as the text
        // null.
        String text = t == null ? String.valueOf(message) : message + "\n" + Log.getStackTraceString(t);
        switch (lineLevel) {
            case VERBOSE:
                Log.v(tag, text);
                break;
            case DEBUG:
                Log.d(tag, text);
                break;
            case INFO:
                Log.i(tag, text);
                break;
            case WARN:
                Log.w(tag, text);
                break;
            default:
                Log.e(tag, text);
                break;
        }
        LogConfig.getInstance().append(lineLevel.name().charAt(0) + "/" + tag + ": " + text);
    }
}
