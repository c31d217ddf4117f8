package com.privovio.login.di;

import com.privovio.login.api.LoginRepository;

import app.core.inject.component.DaggerComponent;

import dagger.android.AndroidInjector;

/**
 * The login component as its holder (ChangePassSubcomponent) and the route interceptors see it:
 * injecting the holder gives it the injector of every login screen; the sign-in repository is
 * shared by all of them.
 */
public interface DataCipher extends AndroidInjector<ChangePassSubcomponent>, DaggerComponent {
    LoginRepository loginRepository();
}
