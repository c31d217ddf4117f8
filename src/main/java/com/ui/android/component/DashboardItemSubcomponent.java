/*
 * Declares the Dagger-Android injector for HostDeviceVersionFragment, with a nested factory type
 * that creates it per instance.
 */
package com.ui.android.component;

import com.ui.android.ui.dashboard.device.detail.HostDeviceVersionFragment;

import dagger.android.AndroidInjector;

public interface DashboardItemSubcomponent extends AndroidInjector<HostDeviceVersionFragment> {

    interface Builder extends AndroidInjector.Factory<HostDeviceVersionFragment> {
    }
}
