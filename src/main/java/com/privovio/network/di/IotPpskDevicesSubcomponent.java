/*
 * Injector for the IotPPskDeviceFragment in the ppsk.devices package, distinct from the device2
 * one of the same name.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.iot.ppsk.devices.IotPPskDeviceFragment;

import dagger.android.AndroidInjector;

public interface IotPpskDevicesSubcomponent extends AndroidInjector<IotPPskDeviceFragment> {

    interface Builder extends AndroidInjector.Factory<IotPPskDeviceFragment>{
    }
}
