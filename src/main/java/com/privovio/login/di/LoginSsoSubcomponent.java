package com.privovio.login.di;

import com.privovio.login.ui.sso.LoginSsoFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a LoginSsoFragment; LoginComponent makes one per instance through its Builder.
 */
public interface LoginSsoSubcomponent extends AndroidInjector<LoginSsoFragment> {
    interface Builder extends AndroidInjector.Factory<LoginSsoFragment> {
    }
}
