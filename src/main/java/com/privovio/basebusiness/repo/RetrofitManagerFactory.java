/*
 * Dagger Factory for RetrofitManager. Instead of a plain provider, it wraps the Retrofit provider
 * in DoubleCheck.lazy, so Retrofit is not built until the first getService cache miss. After that,
 * the same Retrofit is reused for that manager.
 */
package com.privovio.basebusiness.repo;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitManagerFactory implements Factory<RetrofitManager> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitManagerFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static RetrofitManagerFactory create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitManagerFactory(retrofitProvider);
  }

  public static RetrofitManager newRetrofitManager() {
    return new RetrofitManager();
  }

  @Override
  public RetrofitManager get() {
    RetrofitManager instance = newRetrofitManager();
    // A new Lazy wrapper is made on each get(), so separate managers share one Retrofit only if
    // the provider itself is scoped.
    RetrofitManagerInjector.setRetrofitProvider(instance, DoubleCheck.lazy(retrofitProvider));
    return instance;
  }
}
