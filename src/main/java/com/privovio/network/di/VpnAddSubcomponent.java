/*
 * Dagger Android injector for VpnChooserFragment; its nested Builder creates one per instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.vpn.add.chooser.VpnChooserFragment;

import dagger.android.AndroidInjector;

public interface VpnAddSubcomponent extends AndroidInjector<VpnChooserFragment> {

    interface Builder extends AndroidInjector.Factory<VpnChooserFragment>{
    }
}
