/*
 * Declares the Dagger-Android injector for HostDeviceDetailFragment, with a nested factory type
 * that creates it per instance.
 */
package com.ui.android.component;

import com.ui.android.ui.dashboard.hostdevicedetail.HostDeviceDetailFragment;

import dagger.android.AndroidInjector;

public interface DashboardDetailSubcomponent extends AndroidInjector<HostDeviceDetailFragment> {

    interface Builder extends AndroidInjector.Factory<HostDeviceDetailFragment> {
    }
}
