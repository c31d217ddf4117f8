/*
 * Supplies the Retrofit instance by gathering a Gson, an OkHttpClient and a base URL string from
 * three providers and passing them to NetworkModule.provideRetrofit.
 */
package com.privovio.basebusiness.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 提供Retrofit
 */

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Retrofit rejects a base URL whose path does not end in "/", so the string this provider yields
   * must meet that.
   */
  private final Provider<String> baseUrlProvider;

  public RetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static RetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider,
                                       Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    return new RetrofitFactory(module, gsonProvider, clientProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule module, Gson gson, OkHttpClient client, String baseUrl) {
    return Preconditions.checkNotNull(module.provideRetrofit(gson, client, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The providers are read in the order Gson, client, base URL on every call, and the module
   * builds a new Retrofit each time. A null result would throw a NullPointerException.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(module, gsonProvider.get(), clientProvider.get(), baseUrlProvider.get());
  }
}
