/*
 * Dagger factory for WifiConnector. On each get it takes a WifiConnectorFactory from its provider
 * and returns the connector that NetworkModule builds from it, rejecting null.
 */
package com.privovio.network.di;

import com.privovio.network.wifi.WifiConnector;
import com.privovio.network.wifi.WifiConnectorFactory;

public final class NetworkModule_ProvideDeviceApiFactory implements dagger.internal.Factory<WifiConnector> {
  private final javax.inject.Provider<WifiConnectorFactory> providerProvider;

  public NetworkModule_ProvideDeviceApiFactory(javax.inject.Provider<WifiConnectorFactory> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static NetworkModule_ProvideDeviceApiFactory create(
      javax.inject.Provider<WifiConnectorFactory> providerProvider) {
    return new NetworkModule_ProvideDeviceApiFactory(providerProvider);
  }

  /**
   * Callable without a factory instance; checkNotNull throws a NullPointerException with this
   * message if the module returns null.
   */
  public static WifiConnector provideDeviceApi(WifiConnectorFactory provider) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideDeviceApi(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WifiConnector get() {
    // Queries the provider on every call; this factory caches nothing.
    return provideDeviceApi(providerProvider.get());
  }
}
