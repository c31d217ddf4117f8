/*
 * Builds the client only on get, from a builder and an interceptor fetched from their providers at
 * that moment. No client is kept between calls, so each get yields the result of a fresh
 * buildOkHttpClient call. The builder provider's type matches what RetrofitBuilderProviderFactory
 * supplies.
 */
package com.privovio.basebusiness.di;

import com.privovio.basebusiness.api.CloudFrontCookieInterceptor;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for OkHttpClient, combining a OkHttpClient.Builder builder with a CloudFrontCookieInterceptor through the
 * module.
 */
public final class RetrofitProviderFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  /**
   * Supplies the interceptor passed as the second argument to buildOkHttpClient.
   */
  private final Provider<CloudFrontCookieInterceptor> httpConfigProvider;

  public RetrofitProviderFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<CloudFrontCookieInterceptor> httpConfigProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.httpConfigProvider = httpConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so on every call the builder is obtained before the
    // interceptor, and both are ready before the module runs.
    return provideRetrofit(module, builderProvider.get(), httpConfigProvider.get());
  }

  public static RetrofitProviderFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<CloudFrontCookieInterceptor> httpConfigProvider) {
    return new RetrofitProviderFactory(module, builderProvider, httpConfigProvider);
  }

  public static OkHttpClient provideRetrofit(NetworkModule instance,
      OkHttpClient.Builder builder, CloudFrontCookieInterceptor httpConfigInterceptor) {
    // A null client from the module throws NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(instance.buildOkHttpClient(builder, httpConfigInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
