/*
 * Dagger Android injector for IotDeviceFragment; the nested Builder creates one per fragment
 * instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.iot.general.devices.IotDeviceFragment;

import dagger.android.AndroidInjector;

public interface IotDevicesSubcomponent extends AndroidInjector<IotDeviceFragment> {

    interface Builder extends AndroidInjector.Factory<IotDeviceFragment>{
    }
}
