/*
 * Supplies a ResourceDomainApi by passing the RetrofitManager from the injected provider to
 * NetworkModule.provideResourceDomainApi. It takes the same RetrofitManager provider type as
 * ApiProviderFactory but calls a different module method. Each get fetches the manager and calls
 * the module again.
 */
package com.privovio.basebusiness.di;

import com.privovio.basebusiness.api.ResourceDomainApi;
import com.privovio.basebusiness.repo.RetrofitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceApiProviderFactory implements Factory<ResourceDomainApi> {
  private final NetworkModule module;

  private final Provider<RetrofitManager> settingsProvider;

  public ServiceApiProviderFactory(NetworkModule module,
      Provider<RetrofitManager> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ResourceDomainApi get() {
    return provideServiceApi(module, settingsProvider.get());
  }

  public static ServiceApiProviderFactory create(NetworkModule module,
      Provider<RetrofitManager> settingsProvider) {
    return new ServiceApiProviderFactory(module, settingsProvider);
  }

  public static ResourceDomainApi provideServiceApi(NetworkModule instance,
      RetrofitManager settings) {
    // A null from provideResourceDomainApi throws NullPointerException with this message, so no
    // null API reaches an injection site.
    return Preconditions.checkNotNull(instance.provideResourceDomainApi(settings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
