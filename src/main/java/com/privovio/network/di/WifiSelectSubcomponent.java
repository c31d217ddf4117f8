/*
 * Dagger Android injector for SelectUserFragment; its nested Builder creates one per instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.select.SelectUserFragment;

import dagger.android.AndroidInjector;

public interface WifiSelectSubcomponent extends AndroidInjector<SelectUserFragment> {

    interface Builder extends AndroidInjector.Factory<SelectUserFragment>{
    }
}
