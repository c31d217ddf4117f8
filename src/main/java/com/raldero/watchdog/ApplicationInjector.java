package com.raldero.watchdog;

import com.raldero.watchdog.guard.WatchDogManager;

/**
 * Hands the injected watchdog manager to the application instance.
 */

public final class ApplicationInjector {

    /**
     * Writes straight into the application's field. The component's application injector calls
     * this during injection.
     */
    public static void setDelegate(final WatchDogApplication application,
            final WatchDogManager watchDogManager) {
        application.watchdogManager = watchDogManager;
    }
}
