/*
 * Injector for PinVerifyActivity, with a nested factory the root component implements to create
 * one per activity.
 */
package com.raldero.watchdog.di;

import com.raldero.watchdog.ui.pinverify.PinVerifyActivity;

import dagger.android.AndroidInjector;

public interface PinVerifyActivityComponent extends AndroidInjector<PinVerifyActivity> {
    interface PinVerifyActivityComponentBuilder extends AndroidInjector.Factory<PinVerifyActivity> {}
}
