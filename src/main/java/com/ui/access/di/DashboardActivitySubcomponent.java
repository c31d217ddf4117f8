/*
 * Declares the Dagger Android injector for DashboardActivity and the nested factory that creates
 * that injector for each activity instance.
 */
package com.ui.access.di;

import com.ui.access.ui.dashboard.DashboardActivity;

import dagger.android.AndroidInjector;

public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {
    interface DashboardActivitySubcomponentBuilder extends AndroidInjector.Factory<DashboardActivity> {

    }
}
