/*
 * Declares the Dagger-Android injector for SplashActivity, with a nested factory type that creates
 * it.
 */
package com.ui.android.component;

import com.ui.android.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashSubcomponent extends AndroidInjector<SplashActivity> {

    interface Builder extends AndroidInjector.Factory<SplashActivity> {
    }
}
