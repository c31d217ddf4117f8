package com.ui.bridgeimpl.di;

import com.ui.bridgeimpl.armap.ArMapApi;
import com.privovio.basebusiness.repo.RetrofitManager;

/**
 * Wraps the module's provideArMapApi so the graph can ask for ArMapApi.
 */
public final class PresenterModuleFactory implements j.b.c<ArMapApi> {
  private final ArMapApiModule module;

  private final n.a.a<RetrofitManager> depProvider;

  public PresenterModuleFactory(ArMapApiModule module, n.a.a<RetrofitManager> depProvider) {
    this.module = module;
    this.depProvider = depProvider;
  }

  public static PresenterModuleFactory create(ArMapApiModule module,
      n.a.a<RetrofitManager> depProvider) {
    return new PresenterModuleFactory(module, depProvider);
  }

  public static ArMapApi providePresenter(ArMapApiModule instance, RetrofitManager dep) {
    ArMapApi api = instance.provideArMapApi(dep);
    // The module must return non-null; a null result throws with this message.
    j.b.f_2.c(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public ArMapApi get() {
    // Fetches the RetrofitManager each time; any caching comes from the wrapper set up in
    // DaggerAppComponent.
    return providePresenter(module, depProvider.get());
  }
}
