/*
 * Declares the Dagger Android injector for DeviceUpgradeFragment and the nested factory that
 * creates that injector for each fragment instance.
 */
package com.ui.access.di;

import com.ui.access.ui.devices.upgrade.DeviceUpgradeFragment;

import dagger.android.AndroidInjector;

public interface UpgradeFragmentSubcomponent extends AndroidInjector<DeviceUpgradeFragment> {
    interface UpgradeFragmentSubcomponentBuilder extends AndroidInjector.Factory<DeviceUpgradeFragment> {

    }
}
