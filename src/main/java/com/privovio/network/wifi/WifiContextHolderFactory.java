/*
 * Implements Dagger's Factory for WifiConnectorFactory: each get call builds a new instance with
 * the no-argument constructor and then sets its context from the provider, so every call yields a
 * distinct object.
 */
package com.privovio.network.wifi;

import android.content.Context;

public final class WifiContextHolderFactory implements dagger.internal.Factory<WifiConnectorFactory> {
  private final javax.inject.Provider<Context> context;

  public WifiContextHolderFactory(javax.inject.Provider<Context> context) {
    this.context = context;
  }

  public static WifiContextHolderFactory create(javax.inject.Provider<Context> context) {
    return new WifiContextHolderFactory(context);
  }

  public static WifiConnectorFactory newInstance() {
    return new WifiConnectorFactory();
  }

  @Override
  public WifiConnectorFactory get() {
    WifiConnectorFactory instance = newInstance();
    WifiContextHolderMembersInjector.setContext(instance, context.get());
    return instance;
  }
}
