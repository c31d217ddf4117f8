/*
 * Dagger Android injector for WiFiDashboardActivity; its nested Builder creates one for a given
 * activity.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.dashboard.WiFiDashboardActivity;

import dagger.android.AndroidInjector;

public interface WifiDashboardSubcomponent extends AndroidInjector<WiFiDashboardActivity>{

    interface Builder extends AndroidInjector.Factory<WiFiDashboardActivity>{
    }
}
