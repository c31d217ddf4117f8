package com.privovio.basebusiness.startup;

import org.immutables.value.Value;

/**
 * Immutable value with the log service settings.
 */
@Value.Immutable()
public interface StatConfig {
    /**
     * Loggly token.
     * @return loggly token
     */
    String getLogglyToken();

    /**
     * Loggly tag.
     * @return loggly tag
     */
    String getLogglyTag();
}
