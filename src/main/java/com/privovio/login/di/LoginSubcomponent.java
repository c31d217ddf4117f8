package com.privovio.login.di;

import com.privovio.login.ui.login.LoginFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a LoginFragment; LoginComponent makes one per instance through its Builder.
 */
public interface LoginSubcomponent extends AndroidInjector<LoginFragment> {
    interface Builder extends AndroidInjector.Factory<LoginFragment> {
    }
}
