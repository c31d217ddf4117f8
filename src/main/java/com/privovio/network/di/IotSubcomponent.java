/*
 * Dagger Android injector for IotInfoFragment; the nested Builder creates it per instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.iot.info.IotInfoFragment;

import dagger.android.AndroidInjector;

public interface IotSubcomponent extends AndroidInjector<IotInfoFragment> {

    interface Builder extends AndroidInjector.Factory<IotInfoFragment>{
    }
}
