/*
 * Dagger Android injector for WifiSearchFragment; its nested Builder creates one per instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.search.WifiSearchFragment;

import dagger.android.AndroidInjector;

public interface WifiSearchSubcomponent extends AndroidInjector<WifiSearchFragment> {

    interface Builder extends AndroidInjector.Factory<WifiSearchFragment> {
    }
}
