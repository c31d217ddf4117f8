/*
 * Dagger Android injector for AssignedWifiFragment; its nested Builder creates one per instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.main.assigned.AssignedWifiFragment;

import dagger.android.AndroidInjector;

public interface WifiMainSubcomponent extends AndroidInjector<AssignedWifiFragment>{

    interface Builder extends AndroidInjector.Factory<AssignedWifiFragment>{
    }
}
