/*
 * Dagger factory for NetworkApi. On each get it passes the RetrofitManager from its provider to
 * the held NetworkModule and returns the service that call yields, never null.
 */
package com.privovio.network.di;

import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.network.api.NetworkApi;

public final class NetworkModule_ProvideRepositoryFactory implements dagger.internal.Factory<NetworkApi> {
  /**
   * Needed because provideRepository is an instance method of the module, unlike provideDeviceApi.
   */
  private final NetworkModule module;

  private final javax.inject.Provider<RetrofitManager> serviceLocatorProvider;

  public NetworkModule_ProvideRepositoryFactory(NetworkModule module,
      javax.inject.Provider<RetrofitManager> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  public static NetworkModule_ProvideRepositoryFactory create(NetworkModule module,
      javax.inject.Provider<RetrofitManager> serviceLocatorProvider) {
    return new NetworkModule_ProvideRepositoryFactory(module, serviceLocatorProvider);
  }

  public static NetworkApi provideRepository(NetworkModule instance,
      RetrofitManager serviceLocator) {
    // checkNotNull turns a null service into a NullPointerException carrying this message, so null
    // is never injected.
    return dagger.internal.Preconditions.checkNotNull(instance.provideRepository(serviceLocator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NetworkApi get() {
    // The RetrofitManager is resolved from its provider on each get, and no result is cached here.
    return provideRepository(module, serviceLocatorProvider.get());
  }
}
