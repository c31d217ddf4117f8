/*
 * Dagger Android injector for VpnMainActivity; its nested Builder creates it per instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.vpn.main.VpnMainActivity;

import dagger.android.AndroidInjector;

public interface VpnMainSubcomponent extends AndroidInjector<VpnMainActivity>{

    interface Builder extends AndroidInjector.Factory<VpnMainActivity>{
    }
}
