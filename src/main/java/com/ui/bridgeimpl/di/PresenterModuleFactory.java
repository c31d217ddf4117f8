/*
 * Dagger factory for ArMapApi. get() pulls a RetrofitManager from the provider and passes it with
 * the module to providePresenter, which calls the module's provideArMapApi and throws a
 * NullPointerException if that returns null. Nothing is cached here; DaggerAppComponent wraps this
 * factory in DoubleCheck to share one result.
 */
package com.ui.bridgeimpl.di;

import com.ui.bridgeimpl.armap.ArMapApi;
import com.privovio.basebusiness.repo.RetrofitManager;

public final class PresenterModuleFactory implements dagger.internal.Factory<ArMapApi> {
  private final ArMapApiModule module;

  private final javax.inject.Provider<RetrofitManager> depProvider;

  public PresenterModuleFactory(ArMapApiModule module, javax.inject.Provider<RetrofitManager> depProvider) {
    this.module = module;
    this.depProvider = depProvider;
  }

  public static PresenterModuleFactory create(ArMapApiModule module,
      javax.inject.Provider<RetrofitManager> depProvider) {
    return new PresenterModuleFactory(module, depProvider);
  }

  public static ArMapApi providePresenter(ArMapApiModule instance, RetrofitManager dep) {
    ArMapApi api = instance.provideArMapApi(dep);
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public ArMapApi get() {
    return providePresenter(module, depProvider.get());
  }
}
