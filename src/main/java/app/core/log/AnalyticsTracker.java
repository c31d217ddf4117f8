/*
 * Caches loggers by the key module/tag and builds each on first request through the current
 * factory, at DEBUG level. Replacing the factory clears the cache, so later requests get loggers
 * from the new one.
 */
package app.core.log;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one Logger per module and tag ("ui", "http", ...), made by the logger factory.
 */
public final class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private final Map<String, Logger> loggers = new HashMap<>();
    private LoggerFactory factory = new LoggerFactory() {
        @Override
        public Logger create(String tag, Logger.Level level) {
            return new Logger(tag, level);
        }
    };

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void setLoggerFactory(LoggerFactory factory) {
        this.factory = factory;
        // Loggers already handed out stay with their holders; only later lookups build new ones.
        loggers.clear();
    }

    public synchronized Logger getLogger(String module, String tag) {
        String key = module + "/" + tag;
        Logger logger = loggers.get(key);
        if (logger == null) {
            logger = factory.create(key, Logger.Level.DEBUG);
            loggers.put(key, logger);
        }
        return logger;
    }
}
