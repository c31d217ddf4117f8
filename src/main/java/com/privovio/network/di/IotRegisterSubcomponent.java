/*
 * Dagger Android injector for IotRegisterFragment; its nested Builder creates one for a given
 * fragment.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.iot.general.register.IotRegisterFragment;

import dagger.android.AndroidInjector;

public interface IotRegisterSubcomponent extends AndroidInjector<IotRegisterFragment> {

    interface Builder extends AndroidInjector.Factory<IotRegisterFragment> {
    }
}
