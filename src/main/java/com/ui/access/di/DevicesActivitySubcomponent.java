/*
 * Declares the Dagger Android injector for DevicesActivity and the nested factory that creates it
 * for each activity instance.
 */
package com.ui.access.di;

import com.ui.access.ui.devices.DevicesActivity;

import dagger.android.AndroidInjector;

public interface DevicesActivitySubcomponent extends AndroidInjector<DevicesActivity> {

    interface DevicesActivitySubcomponentBuilder extends AndroidInjector.Factory<DevicesActivity> {

    }
}
