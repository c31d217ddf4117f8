/*
 * Declares the Dagger Android injector for DaUnconfiguredActivity and the nested factory that
 * creates that injector for each activity instance.
 */
package com.ui.access.di;

import com.ui.access.ui.devices.unconfigured.DaUnconfiguredActivity;

import dagger.android.AndroidInjector;

public interface DaUnconfiguredActivitySubcomponent extends AndroidInjector<DaUnconfiguredActivity> {
    interface DaUnconfiguredActivitySubcomponentBuilder extends AndroidInjector.Factory<DaUnconfiguredActivity> {

    }

}
