package app.core.log;

/**
 * Makes the loggers AnalyticsTracker hands out.
 */
public interface LoggerFactory {
    Logger create(String tag, Logger.Level level);
}
