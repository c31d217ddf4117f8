package com.privovio.login.di;

import com.privovio.login.ui.mfa.MfaWebActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a MfaWebActivity; LoginComponent makes one per instance through its Builder.
 */
public interface MfaWebActivitySubcomponent extends AndroidInjector<MfaWebActivity> {
    interface Builder extends AndroidInjector.Factory<MfaWebActivity> {
    }
}
