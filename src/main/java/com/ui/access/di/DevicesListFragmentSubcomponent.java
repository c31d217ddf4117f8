package com.ui.access.di;

import com.ui.access.ui.devices.all.AllDevicesFragment2;

import dagger.android.AndroidInjector;

/**
 * Injects AllDevicesFragment2, despite the DevicesList name of this subcomponent.
 */
public interface DevicesListFragmentSubcomponent extends AndroidInjector<AllDevicesFragment2> {
    interface DevicesListFragmentSubcomponentBuilder extends AndroidInjector.Factory<AllDevicesFragment2> {

    }
}
