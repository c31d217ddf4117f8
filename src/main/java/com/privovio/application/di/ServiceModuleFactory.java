/*
 * Supplies AppService by asking ApplicationApiModule to build it from a RetrofitManager. Each get
 * call fetches the manager from its provider and calls the module again, so no instance is kept
 * here.
 */
package com.privovio.application.di;

import com.privovio.application.api.AppService;
import com.privovio.basebusiness.repo.RetrofitManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceModuleFactory implements Factory<AppService> {
  private final ApplicationApiModule module;

  private final Provider<RetrofitManager> baseProvider;

  public ServiceModuleFactory(ApplicationApiModule module, Provider<RetrofitManager> baseProvider) {
    this.module = module;
    this.baseProvider = baseProvider;
  }

  @Override
  public AppService get() {
    return provideService(module, baseProvider.get());
  }

  public static ServiceModuleFactory create(ApplicationApiModule module,
      Provider<RetrofitManager> baseProvider) {
    return new ServiceModuleFactory(module, baseProvider);
  }

  public static AppService provideService(ApplicationApiModule instance,
      RetrofitManager baseProvider) {
    // A null from provideApplicationApi becomes a NullPointerException with this message instead
    // of reaching callers, because the binding is not declared nullable.
    return Preconditions.checkNotNull(instance.provideApplicationApi(baseProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
