/*
 * Declares the Dagger Android injector for AllDevicesFragment and the nested factory that creates
 * that injector for each fragment instance.
 */
package com.ui.access.di;

import com.ui.access.ui.devices.all.AllDevicesFragment;

import dagger.android.AndroidInjector;

public interface DevicesFragmentSubcomponent extends AndroidInjector<AllDevicesFragment> {
    interface DevicesFragmentSubcomponentBuilder extends AndroidInjector.Factory<AllDevicesFragment> {

    }
}
