/*
 * Dagger Android injector for IotWifiActivity; its nested Builder creates it per instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.iot.IotWifiActivity;

import dagger.android.AndroidInjector;

public interface IotWifiSubcomponent extends AndroidInjector<IotWifiActivity> {

    interface Builder extends AndroidInjector.Factory<IotWifiActivity>{
    }
}
