/*
 * Declares the Dagger-Android injector for SimpleDashboardFragment, with a nested factory type
 * that creates it per instance.
 */
package com.ui.android.component;

import com.ui.android.ui.dashboard.simple.SimpleDashboardFragment;

import dagger.android.AndroidInjector;

public interface SimpleDashboardSubcomponent extends AndroidInjector<SimpleDashboardFragment> {

    interface Builder extends AndroidInjector.Factory<SimpleDashboardFragment> {
    }
}
