/*
 * Static setters that assign values straight into fields of a PinGuardActivity, so those fields
 * must be reachable from this package. Each call overwrites whatever the field held, without any
 * check on the value.
 */
package com.raldero.watchdog.ui.pinguard;

import com.raldero.watchdog.guard.WatchDogManager;
import com.raldero.watchdog.pref.WatchDogPreference;

public final class PinGuardFieldSetters {
    public PinGuardFieldSetters() {
    }

    public static void setEnabled(PinGuardActivity target, boolean enabled) {
        // The flag is stored in backForward.
        target.backForward = enabled;
    }

    public static void setDeadline(PinGuardActivity target, long interval) {
        // The long is stored in the activity's interval field.
        target.interval = interval;
    }

    public static void setAttempts(PinGuardActivity target, int type) {
        // The int is stored in verifyType.
        target.verifyType = type;
    }

    public static void setStorage(PinGuardActivity target, WatchDogManager watchDogManager) {
        target.watchDogManager = watchDogManager;
    }

    public static void setConfig(PinGuardActivity target, WatchDogPreference watchDogPreference) {
        target.watchDogPreference = watchDogPreference;
    }
}
