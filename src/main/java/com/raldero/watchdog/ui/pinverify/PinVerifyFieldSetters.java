/*
 * Static setters that assign values directly into fields of a PinVerifyActivity, so those fields
 * must be visible from this package. Each call simply overwrites the field, with no check on the
 * value.
 */
package com.raldero.watchdog.ui.pinverify;

import com.raldero.watchdog.guard.WatchDogManager;
import com.raldero.watchdog.pref.WatchDogPreference;

public final class PinVerifyFieldSetters {
    public PinVerifyFieldSetters() {
    }

    public static void setEnabled(PinVerifyActivity target, boolean isUnJama) {
        // The value is stored in backForward.
        target.backForward = isUnJama;
    }

    public static void setDeadline(PinVerifyActivity target, long deadline) {
        // The long is stored in guardInterval.
        target.guardInterval = deadline;
    }

    public static void setAttempts(PinVerifyActivity target, int attempts) {
        // The int is stored in verifyType.
        target.verifyType = attempts;
    }

    public static void setStorage(PinVerifyActivity target, WatchDogManager watchDogManager) {
        target.watchDogManager = watchDogManager;
    }

    public static void setConfig(PinVerifyActivity target, WatchDogPreference watchDogPreference) {
        // The preference is stored in the field spelled watchDogPerference.
        target.watchDogPerference = watchDogPreference;
    }
}
