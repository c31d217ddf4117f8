/*
 * Declares the Dagger-Android injector for NavigationFragment, with a nested factory type that
 * creates it.
 */
package com.ui.android.component;

import com.ui.android.ui.navigation.NavigationFragment;

import dagger.android.AndroidInjector;

public interface NavigationSubcomponent extends AndroidInjector<NavigationFragment> {

    interface Builder extends AndroidInjector.Factory<NavigationFragment> {
    }
}
