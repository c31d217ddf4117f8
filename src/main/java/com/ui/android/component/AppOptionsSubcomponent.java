/*
 * Declares the Dagger-Android injector for AppOptionsActivity, with a nested factory type that
 * creates it.
 */
package com.ui.android.component;

import com.ui.android.ui.options.AppOptionsActivity;

import dagger.android.AndroidInjector;

public interface AppOptionsSubcomponent extends AndroidInjector<AppOptionsActivity> {

    interface Builder extends AndroidInjector.Factory<AppOptionsActivity> {
    }
}
