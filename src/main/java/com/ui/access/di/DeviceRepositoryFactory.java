/*
 * Dagger factory that builds a DeviceRepository by passing a RetrofitManager from its provider
 * into AccessApiModule.provideAccessApi and rejecting a null result.
 */
package com.ui.access.di;

import com.ui.access.api.DeviceRepository;
import com.privovio.basebusiness.repo.RetrofitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final AccessApiModule module;

  private final Provider<RetrofitManager> provider;

  public DeviceRepositoryFactory(AccessApiModule module, Provider<RetrofitManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DeviceRepository get() {
    // Every call pulls a RetrofitManager from the provider and asks the module again, so this
    // class caches nothing.
    return provideDeviceRepository(module, provider.get());
  }

  public static DeviceRepositoryFactory create(AccessApiModule module,
      Provider<RetrofitManager> provider) {
    return new DeviceRepositoryFactory(module, provider);
  }

  public static DeviceRepository provideDeviceRepository(AccessApiModule module,
      RetrofitManager retrofitManager) {
    DeviceRepository instance = module.provideAccessApi(retrofitManager);
    // A null from the module throws a NullPointerException carrying this message, so null never
    // reaches an injection target.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
