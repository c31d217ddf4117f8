package com.privovio.garmebex.api;

import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GarmeBexRepository with a no-argument constructor and then sets its fields, so the
 * three fields are null until get() finishes.
 */
public final class GarmeBexPresenterFactory implements Factory<GarmeBexRepository> {
  private final Provider<LocationPreferences> dataSourceProvider;

  private final Provider<RetrofitManager> settingsProvider;

  private final Provider<GarmeBexApi> apiProvider;

  public GarmeBexPresenterFactory(Provider<LocationPreferences> dataSourceProvider,
      Provider<RetrofitManager> settingsProvider, Provider<GarmeBexApi> apiProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
  }

  public static GarmeBexPresenterFactory create(Provider<LocationPreferences> dataSourceProvider,
      Provider<RetrofitManager> settingsProvider, Provider<GarmeBexApi> apiProvider) {
    return new GarmeBexPresenterFactory(dataSourceProvider, settingsProvider, apiProvider);
  }

  /**
   * Creates the instance without injection; callers must run the three GarmeBexPresenterInjector
   * steps before using it.
   */
  public static GarmeBexRepository newPresenter() {
    return new GarmeBexRepository();
  }

  @Override
  public GarmeBexRepository get() {
    // Each provider is read once per get(); in GarmeBexComponent this factory is wrapped in
    // DoubleCheck, so this runs only on the first request.
    GarmeBexRepository instance = newPresenter();
    GarmeBexPresenterInjector.injectDataSource(instance, dataSourceProvider.get());
    GarmeBexPresenterInjector.injectSettings(instance, settingsProvider.get());
    GarmeBexPresenterInjector.injectApi(instance, apiProvider.get());
    return instance;
  }
}
