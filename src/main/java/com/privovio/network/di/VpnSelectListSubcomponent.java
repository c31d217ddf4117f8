/*
 * Dagger Android injector for SearchVpnUserFragment; its nested Builder creates one per instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.vpn.select.SearchVpnUserFragment;

import dagger.android.AndroidInjector;

public interface VpnSelectListSubcomponent extends AndroidInjector<SearchVpnUserFragment> {

    interface Builder extends AndroidInjector.Factory<SearchVpnUserFragment>{
    }
}
