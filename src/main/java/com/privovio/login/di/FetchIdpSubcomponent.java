package com.privovio.login.di;

import com.privovio.login.ui.idp.FetchIdpFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a FetchIdpFragment; LoginComponent makes one per instance through its Builder.
 */
public interface FetchIdpSubcomponent extends AndroidInjector<FetchIdpFragment> {
    interface Builder extends AndroidInjector.Factory<FetchIdpFragment> {
    }
}
