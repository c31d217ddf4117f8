/*
 * Dagger Android injector for AccessWifiActivity; its nested Builder creates one for an instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.main.AccessWifiActivity;

import dagger.android.AndroidInjector;

public interface AccessWifiSubcomponent extends AndroidInjector<AccessWifiActivity> {

    interface Builder extends AndroidInjector.Factory<AccessWifiActivity> {
    }
}
