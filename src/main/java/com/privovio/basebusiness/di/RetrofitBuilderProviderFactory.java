/*
 * Needs only the NetworkModule and no injected providers. Each get calls the module again, so
 * callers receive whatever the module returns per call, not one builder held here.
 */
package com.privovio.basebusiness.di;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for OkHttpClient.Builder, taken from the module's newOkHttpBuilder method.
 */
public final class RetrofitBuilderProviderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  public RetrofitBuilderProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideRetrofitBuilder(module);
  }

  public static RetrofitBuilderProviderFactory create(NetworkModule module) {
    return new RetrofitBuilderProviderFactory(module);
  }

  public static OkHttpClient.Builder provideRetrofitBuilder(NetworkModule instance) {
    // A null builder from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.newOkHttpBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
