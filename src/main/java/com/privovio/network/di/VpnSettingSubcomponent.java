/*
 * Dagger Android injector for VpnSettingActivity; its nested Builder creates one per instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.vpn.setting.VpnSettingActivity;

import dagger.android.AndroidInjector;

public interface VpnSettingSubcomponent extends AndroidInjector<VpnSettingActivity> {

    interface Builder extends AndroidInjector.Factory<VpnSettingActivity> {
    }
}
