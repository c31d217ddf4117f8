/*
 * Supplies UumApiService instances by passing a RetrofitManager, taken from the injected provider
 * on every request, to NetworkModule.provideApiService.
 */
package com.privovio.basebusiness.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供UumApiService
 */

public final class ApiServiceFactory implements Factory<com.privovio.basebusiness.api.UumApiService> {
  private final NetworkModule module;

  private final Provider<com.privovio.basebusiness.repo.RetrofitManager> serviceCreatorProvider;

  public ApiServiceFactory(NetworkModule module,
      Provider<com.privovio.basebusiness.repo.RetrofitManager> serviceCreatorProvider) {
    this.module = module;
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  public static ApiServiceFactory create(NetworkModule module,
      Provider<com.privovio.basebusiness.repo.RetrofitManager> serviceCreatorProvider) {
    return new ApiServiceFactory(module, serviceCreatorProvider);
  }

  /**
   * Static path for callers that already hold the module and manager. If the module returns null,
   * Preconditions.checkNotNull throws a NullPointerException carrying the message below, so
   * callers never receive null.
   */
  public static com.privovio.basebusiness.api.UumApiService provideApiService(NetworkModule module, com.privovio.basebusiness.repo.RetrofitManager serviceCreator) {
    return Preconditions.checkNotNull(module.provideApiService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached here: each get() pulls the RetrofitManager from the provider again and asks
   * the module again.
   */
  @Override
  public com.privovio.basebusiness.api.UumApiService get() {
    return provideApiService(module, serviceCreatorProvider.get());
  }
}
