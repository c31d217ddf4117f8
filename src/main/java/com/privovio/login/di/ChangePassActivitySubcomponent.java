package com.privovio.login.di;

import com.privovio.login.ui.pass.change.ChangePassActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a ChangePassActivity; LoginComponent makes one per instance through its Builder.
 */
public interface ChangePassActivitySubcomponent extends AndroidInjector<ChangePassActivity> {
    interface Builder extends AndroidInjector.Factory<ChangePassActivity> {
    }
}
