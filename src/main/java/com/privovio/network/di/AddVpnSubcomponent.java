/*
 * Dagger Android injector for AddVpnActivity; the nested Builder produces it per instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.vpn.add.AddVpnActivity;

import dagger.android.AndroidInjector;

public interface AddVpnSubcomponent extends AndroidInjector<AddVpnActivity>{

    interface Builder extends AndroidInjector.Factory<AddVpnActivity> {
    }
}
