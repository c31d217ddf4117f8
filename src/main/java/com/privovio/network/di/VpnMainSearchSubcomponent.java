/*
 * Dagger Android injector for VpnMainSearchActivity; its nested Builder creates one per instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.vpn.search.VpnMainSearchActivity;

import dagger.android.AndroidInjector;

public interface VpnMainSearchSubcomponent extends AndroidInjector<VpnMainSearchActivity>{

    interface Builder extends AndroidInjector.Factory<VpnMainSearchActivity>{
    }
}
