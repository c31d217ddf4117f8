/*
 * Supplies an ErrorToaster built by NetworkModule.provideStore from the Context its provider
 * gives.
 */
package com.privovio.basebusiness.di;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供ErrorToaster
 */

public final class AppStoreFactory implements Factory<com.privovio.basebusiness.helpers.ErrorToaster> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public AppStoreFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppStoreFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new AppStoreFactory(module, contextProvider);
  }

  /**
   * NetworkModule.provideStore constructs a new ErrorToaster per call, so this returns a distinct
   * instance each time. A null would throw a NullPointerException with the message below.
   */
  public static com.privovio.basebusiness.helpers.ErrorToaster provideStore(NetworkModule module, Context context) {
    return Preconditions.checkNotNull(module.provideStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every get() takes the current Context from the provider and creates another ErrorToaster.
   */
  @Override
  public com.privovio.basebusiness.helpers.ErrorToaster get() {
    return provideStore(module, contextProvider.get());
  }
}
