/*
 * Dagger Android injector for SelectVpnUserFragment; its nested Builder creates it per instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.vpn.select.SelectVpnUserFragment;

import dagger.android.AndroidInjector;

public interface VpnSelectSubcomponent extends AndroidInjector<SelectVpnUserFragment>{

    interface Builder extends AndroidInjector.Factory<SelectVpnUserFragment>{
    }
}
