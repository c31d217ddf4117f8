/*
 * Dagger Android injector for VpnDashboardActivity; its Builder creates it for a given instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.vpn.dashboard.VpnDashboardActivity;

import dagger.android.AndroidInjector;

public interface VpnDashboardSubcomponent extends AndroidInjector<VpnDashboardActivity> {

    interface Builder extends AndroidInjector.Factory<VpnDashboardActivity>{
    }
}
