package app.core.common.trace;

/**
 * The logger of an untraced task: it keeps nothing.
 */
public class SimpleTaskLogger implements TaskLogger {
    @Override
    public void log(String message) {
    }

    @Override
    public void stop() {
    }
}
