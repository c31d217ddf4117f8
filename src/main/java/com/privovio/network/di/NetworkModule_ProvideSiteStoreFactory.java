/*
 * Dagger factory whose only dependency is the module; each get asks it for a WifiStateManager and
 * rejects null.
 */
package com.privovio.network.di;

import com.privovio.network.wifi.WifiStateManager;

public final class NetworkModule_ProvideSiteStoreFactory implements dagger.internal.Factory<WifiStateManager> {
  private final NetworkModule module;

  public NetworkModule_ProvideSiteStoreFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideSiteStoreFactory create(NetworkModule module) {
    return new NetworkModule_ProvideSiteStoreFactory(module);
  }

  public static WifiStateManager provideSiteStore(NetworkModule instance) {
    // The module method constructs a new object, so every get here yields a distinct
    // WifiStateManager.
    return dagger.internal.Preconditions.checkNotNull(instance.provideSiteStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WifiStateManager get() {
    return provideSiteStore(module);
  }
}
