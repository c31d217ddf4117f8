package com.privovio.login.di;

import com.privovio.login.LoginApplication;

import dagger.android.AndroidInjector;

/**
 * Gives LoginApplication an entry in the login injector map; it has no members to inject.
 */
public interface LoginApplicationSubcomponent extends AndroidInjector<LoginApplication> {
    abstract class Builder implements AndroidInjector.Factory<LoginApplication> {
    }
}
