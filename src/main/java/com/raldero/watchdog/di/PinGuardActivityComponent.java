/*
 * Injector for PinGuardActivity, with a nested factory the root component implements to create one
 * per activity.
 */
package com.raldero.watchdog.di;

import com.raldero.watchdog.ui.pinguard.PinGuardActivity;

import dagger.android.AndroidInjector;

public interface PinGuardActivityComponent extends AndroidInjector<PinGuardActivity> {
    interface PinGuardActivityComponentBuilder extends AndroidInjector.Factory<PinGuardActivity> {}
}
