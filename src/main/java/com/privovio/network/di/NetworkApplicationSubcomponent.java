/*
 * Injector for NetworkApplication; unlike its siblings, its Builder is an abstract class
 * implementing the factory.
 */
package com.privovio.network.di;

import com.privovio.network.NetworkApplication;

import dagger.android.AndroidInjector;

public interface NetworkApplicationSubcomponent extends AndroidInjector<NetworkApplication> {

    abstract class Builder implements AndroidInjector.Factory<NetworkApplication> {

    }
}
