/*
 * Static setters used by PresenterFactory to fill the presenter's package-visible fields after
 * construction. Each one only assigns its value; nothing is validated or copied.
 */
package com.raldero.watchdog.ui.fingerprintverify;

import android.content.Context;

import com.raldero.watchdog.pref.WatchDogPreference;

public final class PresenterInjector {

    public static void setContext(FingerPrintVerifyPresenter instance, Context context) {
        instance.context = context;
    }

    /**
     * Takes a primitive int, so a boxed Integer passed here is unboxed at the call site.
     */
    public static void setVerifyMode(FingerPrintVerifyPresenter instance, int verifyMode) {
        instance.verifyMode = verifyMode;
    }

    public static void setGuardInterval(FingerPrintVerifyPresenter instance, Long guardInterval) {
        instance.guardInterval = guardInterval;
    }

    public static void setActivity(FingerPrintVerifyPresenter instance, FingerPrintVerifyActivity activity) {
        instance.activity = activity;
    }

    public static void setPinSettings(FingerPrintVerifyPresenter instance, WatchDogPreference pinSettings) {
        instance.pinSettings = pinSettings;
    }
}
