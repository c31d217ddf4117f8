/*
 * Declares the Dagger-Android injector for DashboardSectionFragment, with a nested factory type
 * that creates it for each fragment.
 */
package com.ui.android.component;

import com.ui.android.ui.dashboard.hostdevice.controller.DashboardSectionFragment;

import dagger.android.AndroidInjector;

public interface DashboardSectionSubcomponent extends AndroidInjector<DashboardSectionFragment> {

    interface Builder extends AndroidInjector.Factory<DashboardSectionFragment> {
    }
}
