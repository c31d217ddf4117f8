package com.privovio.login.di;

import com.privovio.login.ui.security.SecurityWebActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a SecurityWebActivity; LoginComponent makes one per instance through its Builder.
 */
public interface SecurityWebActivitySubcomponent extends AndroidInjector<SecurityWebActivity> {
    interface Builder extends AndroidInjector.Factory<SecurityWebActivity> {
    }
}
