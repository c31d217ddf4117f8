/*
 * Dagger Android injector for IotPPskDeviceActivity; its nested Builder creates one for a given
 * instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.iot.ppsk.device.IotPPskDeviceActivity;

import dagger.android.AndroidInjector;

public interface IotPpskDeviceSubcomponent extends AndroidInjector<IotPPskDeviceActivity> {

    interface Builder extends AndroidInjector.Factory<IotPPskDeviceActivity> {
    }
}
