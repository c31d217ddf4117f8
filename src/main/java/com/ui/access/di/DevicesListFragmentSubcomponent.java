package com.ui.access.di;

import com.ui.access.ui.devices.all.OfflineDevicesFragment;

import dagger.android.AndroidInjector;

/**
 * Injects OfflineDevicesFragment, despite the DevicesList name of this subcomponent.
 */
public interface DevicesListFragmentSubcomponent extends AndroidInjector<OfflineDevicesFragment> {
    interface DevicesListFragmentSubcomponentBuilder extends AndroidInjector.Factory<OfflineDevicesFragment> {

    }
}
