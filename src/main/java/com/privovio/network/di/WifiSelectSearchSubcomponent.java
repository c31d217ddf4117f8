package com.privovio.network.di;

import com.privovio.network.ui.wifi.select.search.SearchUserFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for SearchUserFragment.
 */
public interface WifiSelectSearchSubcomponent extends AndroidInjector<SearchUserFragment>{

    interface Builder extends AndroidInjector.Factory<SearchUserFragment>{
    }
}
