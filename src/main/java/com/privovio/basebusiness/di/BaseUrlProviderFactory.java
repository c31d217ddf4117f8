/*
 * Supplies the base URL string by handing the ApiEndpoints from the injected provider to
 * NetworkModule.provideBaseUrl. Each get repeats both the provider lookup and the module call.
 */
package com.privovio.basebusiness.di;

import com.privovio.basebusiness.api.ApiEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseUrlProviderFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<ApiEndpoints> configProvider;

  public BaseUrlProviderFactory(NetworkModule module, Provider<ApiEndpoints> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideBaseUrl(module, configProvider.get());
  }

  public static BaseUrlProviderFactory create(NetworkModule module,
      Provider<ApiEndpoints> configProvider) {
    return new BaseUrlProviderFactory(module, configProvider);
  }

  public static String provideBaseUrl(NetworkModule instance, ApiEndpoints config) {
    // Only null is rejected, with a NullPointerException carrying this message; any other string
    // the module returns is passed through unchanged.
    return Preconditions.checkNotNull(instance.provideBaseUrl(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
