/*
 * Dagger Android injector for VpnPickerFragment; its nested Builder creates it per instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.vpn.add.members.VpnPickerFragment;

import dagger.android.AndroidInjector;

public interface VpnAddSearchSubcomponent extends AndroidInjector<VpnPickerFragment> {

    interface Builder extends AndroidInjector.Factory<VpnPickerFragment>{
    }
}
