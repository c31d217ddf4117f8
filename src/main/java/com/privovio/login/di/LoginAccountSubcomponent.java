package com.privovio.login.di;

import com.privovio.login.ui.existaccount.ExistAccountFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a ExistAccountFragment; LoginComponent makes one per instance through its Builder.
 */
public interface LoginAccountSubcomponent extends AndroidInjector<ExistAccountFragment> {
    interface Builder extends AndroidInjector.Factory<ExistAccountFragment> {
    }
}
