/*
 * Declares the Dagger Android injector for DeviceListFragment and the nested factory that creates
 * that injector for each fragment instance.
 */
package com.ui.access.di;

import com.ui.access.fragments.devices.DeviceListFragment;

import dagger.android.AndroidInjector;

public interface RemoteViewFragmentSubcomponent extends AndroidInjector<DeviceListFragment> {
    interface RemoteViewFragmentSubcomponentBuilder extends AndroidInjector.Factory<DeviceListFragment> {

    }
}
