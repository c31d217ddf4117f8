package app.core.common.trace;

import android.os.SystemClock;
import android.util.Log;

/**
 * Makes the loggers of traced tasks: each line carries the task's tag and the time since the
 * logger was made.
 */
public final class TaskLoggerManager {
    private static final TaskLoggerManager INSTANCE = new TaskLoggerManager();

    private TaskLoggerManager() {
    }

    public static TaskLoggerManager getInstance() {
        return INSTANCE;
    }

    public TaskLogger createLogger(final String tag) {
        final long start = SystemClock.elapsedRealtime();
        return new TaskLogger() {
            @Override
            public void log(String message) {
                Log.d(tag, message + " (+" + (SystemClock.elapsedRealtime() - start) + "ms)");
            }

            @Override
            public void stop() {
                Log.d(tag, "stopped after " + (SystemClock.elapsedRealtime() - start) + "ms");
            }
        };
    }
}
