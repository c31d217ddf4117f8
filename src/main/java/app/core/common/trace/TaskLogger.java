package app.core.common.trace;

/**
 * Log of one task: lines while it runs, stop when it ends.
 */
public interface TaskLogger {
    void log(String message);

    void stop();
}
