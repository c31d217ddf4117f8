/*
 * Declares the Dagger-Android injector for HostDeviceAdminFragment, with a nested factory type
 * that creates it per instance.
 */
package com.ui.android.component;

import com.ui.android.ui.dashboard.hostdevice.admin.HostDeviceAdminFragment;

import dagger.android.AndroidInjector;

public interface AdminSubcomponent extends AndroidInjector<HostDeviceAdminFragment> {

    interface Builder extends AndroidInjector.Factory<HostDeviceAdminFragment> {
    }
}
