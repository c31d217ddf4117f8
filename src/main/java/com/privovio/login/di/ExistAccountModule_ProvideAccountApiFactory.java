/*
 * Turns ExistAccountModule.provideAccountApi into a Provider: get() takes a RetrofitManager from
 * its provider and hands it, with the held module, to the module method.
 */
package com.privovio.login.di;

import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.login.api.AccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for the account API on every get(); LoginComponent wraps it in DoubleCheck.
 */
public final class ExistAccountModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  /**
   * The module holds no fields, so one instance serves every call.
   */
  private final ExistAccountModule module;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public ExistAccountModule_ProvideAccountApiFactory(ExistAccountModule module,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.module = module;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public AccountApi get() {
    // The RetrofitManager provider is asked anew on every call.
    return provideAccountApi(module, retrofitManagerProvider.get());
  }

  public static ExistAccountModule_ProvideAccountApiFactory create(ExistAccountModule module,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new ExistAccountModule_ProvideAccountApiFactory(module, retrofitManagerProvider);
  }

  public static AccountApi provideAccountApi(ExistAccountModule instance,
      RetrofitManager retrofitManager) {
    // A null from the module throws NullPointerException with this message instead of reaching
    // LoginRepository.
    return Preconditions.checkNotNull(instance.provideAccountApi(retrofitManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
