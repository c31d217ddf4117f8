/*
 * Injector for CredentialsActivity; the Builder creates it for a given activity, and inject then
 * assigns that activity's dependencies.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.credentials.CredentialsActivity;

import dagger.android.AndroidInjector;

public interface CredentialsSubcomponent extends AndroidInjector<CredentialsActivity> {

    interface Builder extends AndroidInjector.Factory<CredentialsActivity> {

    }
}
