package com.privovio.login.di;

import com.privovio.login.ui.company.LoginCompanyFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a LoginCompanyFragment; LoginComponent makes one per instance through its Builder.
 */
public interface LoginCompanySubcomponent extends AndroidInjector<LoginCompanyFragment> {
    interface Builder extends AndroidInjector.Factory<LoginCompanyFragment> {
    }
}
