/*
 * Declares the injector type; the nested Builder supplies its instances.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.select.search.SearchSelectUserFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for SearchSelectUserFragment.
 */
public interface WifiSelectSearchSubcomponent extends AndroidInjector<SearchSelectUserFragment>{

    /**
     * The factory Dagger Android uses to create this injector for a given fragment instance.
     */
    interface Builder extends AndroidInjector.Factory<SearchSelectUserFragment>{
    }
}
