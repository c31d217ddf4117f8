package app.core.common.config;

/**
 * Tells whether the device has a network connection, so callers can tell a failed request on a
 * working network from one made offline.
 */
public interface ConfigStore {
    boolean isConnected();
}
