/*
 * Dagger Android injector for SelectVpnUserMainFragment; its nested Builder creates one for a
 * given fragment.
 */
package com.privovio.network.di;

import com.privovio.network.ui.vpn.select.SelectVpnUserMainFragment;

import dagger.android.AndroidInjector;

public interface VpnSelectDeviceSubcomponent extends AndroidInjector<SelectVpnUserMainFragment> {

    interface Builder extends AndroidInjector.Factory<SelectVpnUserMainFragment> {
    }
}
