/*
 * Supplies an OkHttpClient by collecting the preferences and three interceptors from their
 * providers and passing them to NetworkModule.provideOkHttpClient. The preferences decide whether
 * a Stetho network interceptor is added. The interceptors are installed after a timeout
 * interceptor in the order cell-based, Uum, token, followed by a silent logging interceptor.
 */
package com.privovio.basebusiness.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * 提供okhttp的client
 */

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Supplies the AppPreferences whose isInterceptHttp() flag the module reads while building the
   * client.
   */
  private final Provider<com.privovio.basebusiness.preferences.AppPreferences> cacheProvider;

  private final Provider<com.privovio.basebusiness.api.TokenInterceptor> interceptorProvider;

  private final Provider<com.privovio.basebusiness.api.UumInterceptor> authProvider;

  private final Provider<com.privovio.basebusiness.api.CellBasedInterceptor> configProvider;

  /**
   * Only stores the module and providers; no interceptor or preference is resolved until get().
   */
  public OkHttpClientFactory(NetworkModule module,
      Provider<com.privovio.basebusiness.preferences.AppPreferences> cacheProvider,
      Provider<com.privovio.basebusiness.api.TokenInterceptor> interceptorProvider,
      Provider<com.privovio.basebusiness.api.UumInterceptor> authProvider,
      Provider<com.privovio.basebusiness.api.CellBasedInterceptor> configProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.authProvider = authProvider;
    this.configProvider = configProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<com.privovio.basebusiness.preferences.AppPreferences> cacheProvider,
      Provider<com.privovio.basebusiness.api.TokenInterceptor> interceptorProvider,
      Provider<com.privovio.basebusiness.api.UumInterceptor> authProvider,
      Provider<com.privovio.basebusiness.api.CellBasedInterceptor> configProvider) {
    return new OkHttpClientFactory(module, cacheProvider, interceptorProvider, authProvider, configProvider);
  }

  /**
   * Static route for callers that already hold the four dependencies. The argument order must
   * match the module's parameters: preferences, token, Uum, then cell-based interceptor.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule module, com.privovio.basebusiness.preferences.AppPreferences cache, com.privovio.basebusiness.api.TokenInterceptor interceptor, com.privovio.basebusiness.api.UumInterceptor authInterceptor, com.privovio.basebusiness.api.CellBasedInterceptor configInterceptor) {
    return Preconditions.checkNotNull(module.provideOkHttpClient(cache, interceptor, authInterceptor, configInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each get() builds a brand-new OkHttpClient with its own connection pool and dispatcher,
   * because the module starts from new OkHttpClient.Builder() every time. A null result would
   * throw a NullPointerException.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, cacheProvider.get(), interceptorProvider.get(), authProvider.get(), configProvider.get());
  }
}
