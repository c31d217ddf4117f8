/*
 * Dagger Android injector for SelectUserMainFragment; its nested Builder creates one for a given
 * fragment.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.select.SelectUserMainFragment;

import dagger.android.AndroidInjector;

public interface WifiSelectDeviceSubcomponent extends AndroidInjector<SelectUserMainFragment>{

    interface Builder extends AndroidInjector.Factory<SelectUserMainFragment>{
    }
}
