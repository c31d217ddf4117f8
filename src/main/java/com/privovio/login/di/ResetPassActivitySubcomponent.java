package com.privovio.login.di;

import com.privovio.login.ui.pass.reset.ResetPassActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a ResetPassActivity; LoginComponent makes one per instance through its Builder.
 */
public interface ResetPassActivitySubcomponent extends AndroidInjector<ResetPassActivity> {
    interface Builder extends AndroidInjector.Factory<ResetPassActivity> {
    }
}
