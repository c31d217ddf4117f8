package com.privovio.network.di;

import com.privovio.network.ui.wifi.iot.detail.ppsk.setting.IotDeviceSettingFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for IotDeviceSettingFragment.
 */
public interface IotDeviceSettingSubcomponent extends AndroidInjector<IotDeviceSettingFragment> {

    interface Builder extends AndroidInjector.Factory<IotDeviceSettingFragment> {
    }
}
