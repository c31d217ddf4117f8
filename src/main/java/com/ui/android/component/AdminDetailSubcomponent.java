/*
 * Declares the Dagger-Android injector for HostDeviceAdminDetailFragment, with a nested factory
 * type that creates it per instance.
 */
package com.ui.android.component;

import com.ui.android.ui.dashboard.hostdevice.admin.detail.HostDeviceAdminDetailFragment;

import dagger.android.AndroidInjector;

public interface AdminDetailSubcomponent extends AndroidInjector<HostDeviceAdminDetailFragment> {

    interface Builder extends AndroidInjector.Factory<HostDeviceAdminDetailFragment> {
    }
}
