/*
 * Declares the Dagger-Android injector for ActivitiesMainFragment, with a nested factory type that
 * creates it.
 */
package com.ui.android.component;

import com.ui.android.ui.main.ActivitiesMainFragment;

import dagger.android.AndroidInjector;

public interface HomeSubcomponent extends AndroidInjector<ActivitiesMainFragment> {

    interface Builder extends AndroidInjector.Factory<ActivitiesMainFragment> {
    }
}
