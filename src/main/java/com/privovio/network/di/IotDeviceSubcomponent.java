/*
 * Dagger Android injector for IotDeviceActivity; its nested Builder creates one for each instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.iot.general.device.IotDeviceActivity;

import dagger.android.AndroidInjector;

public interface IotDeviceSubcomponent extends AndroidInjector<IotDeviceActivity> {

    interface Builder extends AndroidInjector.Factory<IotDeviceActivity>{
    }
}
