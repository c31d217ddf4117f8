/*
 * Declares the Dagger-Android injector for MainActivity, with a nested factory type that creates
 * it.
 */
package com.ui.android.component;

import com.ui.android.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainSubcomponent extends AndroidInjector<MainActivity> {

    interface Builder extends AndroidInjector.Factory<MainActivity> {
    }
}
