package com.privovio.garmebex.di;

import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.garmebex.api.GarmeBexApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the GarmeBexApi from the module using the RetrofitManager provided by AppComponent.
 */
public final class GarmeBexApiFactory implements Factory<GarmeBexApi> {
  private final GarmeBexApiModule module;

  private final Provider<RetrofitManager> settingsProvider;

  public GarmeBexApiFactory(GarmeBexApiModule module, Provider<RetrofitManager> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static GarmeBexApiFactory create(GarmeBexApiModule module,
      Provider<RetrofitManager> settingsProvider) {
    return new GarmeBexApiFactory(module, settingsProvider);
  }

  /**
   * Rejects a null API from the module with NullPointerException so no null reaches injected
   * screens.
   */
  public static GarmeBexApi provideGarmeBexApi(GarmeBexApiModule instance,
      RetrofitManager settings) {
    return Preconditions.checkNotNull(instance.getGarmeBexApi(settings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GarmeBexApi get() {
    // Reads settings on every call; GarmeBexComponent wraps this in DoubleCheck, so it runs only
    // once per component.
    return provideGarmeBexApi(module, settingsProvider.get());
  }
}
