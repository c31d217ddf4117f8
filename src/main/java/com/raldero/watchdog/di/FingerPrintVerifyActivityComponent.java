/*
 * Injector for a fingerprint verification activity, with a nested factory type the root component
 * implements per activity.
 */
package com.raldero.watchdog.di;

import com.raldero.watchdog.ui.fingerprintverify.FingerPrintVerifyActivity;

import dagger.android.AndroidInjector;

public interface FingerPrintVerifyActivityComponent extends AndroidInjector<FingerPrintVerifyActivity> {
    interface FingerPrintVerifyActivityComponentBuilder extends AndroidInjector.Factory<FingerPrintVerifyActivity> {}
}
