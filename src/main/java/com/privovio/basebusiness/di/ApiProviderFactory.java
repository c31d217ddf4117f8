/*
 * Supplies an EsmApi by passing the RetrofitManager from the injected provider to
 * NetworkModule.provideEsmApi. Each get call fetches the manager and asks the module again,
 * because the factory keeps no instance of its own.
 */
package com.privovio.basebusiness.di;

import com.privovio.basebusiness.api.EsmApi;
import com.privovio.basebusiness.repo.RetrofitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiProviderFactory implements Factory<EsmApi> {
  private final NetworkModule module;

  private final Provider<RetrofitManager> settingsProvider;

  public ApiProviderFactory(NetworkModule module, Provider<RetrofitManager> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public EsmApi get() {
    return provideApiClient(module, settingsProvider.get());
  }

  public static ApiProviderFactory create(NetworkModule module,
      Provider<RetrofitManager> settingsProvider) {
    return new ApiProviderFactory(module, settingsProvider);
  }

  /**
   * This static method can be used without a factory instance. A null from provideEsmApi throws
   * NullPointerException with the message below.
   */
  public static EsmApi provideApiClient(NetworkModule instance, RetrofitManager settings) {
    return Preconditions.checkNotNull(instance.provideEsmApi(settings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
