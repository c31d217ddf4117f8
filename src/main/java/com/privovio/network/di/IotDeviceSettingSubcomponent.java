/*
 * Injector for the IotPPskDeviceFragment in the ppsk.device2 package; its Builder creates it per
 * instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.iot.ppsk.device2.IotPPskDeviceFragment;

import dagger.android.AndroidInjector;

public interface IotDeviceSettingSubcomponent extends AndroidInjector<IotPPskDeviceFragment> {

    interface Builder extends AndroidInjector.Factory<IotPPskDeviceFragment> {
    }
}
