/*
 * Declares the Dagger-Android injector for DashboardFragment, with a nested factory type that
 * creates it.
 */
package com.ui.android.component;

import com.ui.android.ui.dashboard.DashboardFragment;

import dagger.android.AndroidInjector;

public interface DashboardSubcomponent extends AndroidInjector<DashboardFragment> {

    interface Builder extends AndroidInjector.Factory<DashboardFragment> {
    }
}
