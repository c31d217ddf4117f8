/*
 * Writes the package-private Lazy field of RetrofitManager; getService fails with
 * NullPointerException if this setter has not run.
 */
package com.privovio.basebusiness.repo;

import dagger.Lazy;

import retrofit2.Retrofit;

public final class RetrofitManagerInjector {
  public static void setRetrofitProvider(RetrofitManager instance,
      Lazy<Retrofit> retrofitProvider) {
    instance.retrofitProvider = retrofitProvider;
  }
}
