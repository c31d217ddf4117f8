/*
 * Declares the injector for SearchActivity, with a Builder extending AndroidInjector.Factory for
 * it.
 */
package com.privovio.user.di;

import com.privovio.user.ui.search.SearchActivity;

import dagger.android.AndroidInjector;

public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
    interface Builder extends AndroidInjector.Factory<SearchActivity> {
    }
}
