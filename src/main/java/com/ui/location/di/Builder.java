/*
 * Dagger factory for LocationApi: each get takes a RetrofitManager from its provider and asks
 * LocationModule.provideLocationApi for the API object, with no caching in this class.
 */
package com.ui.location.di;

import com.ui.location.data.LocationApi;
import com.privovio.basebusiness.repo.RetrofitManager;

public final class Builder implements dagger.internal.Factory<LocationApi> {
  private final LocationModule module;

  private final javax.inject.Provider<RetrofitManager> settingsProvider;

  public Builder(LocationModule module, javax.inject.Provider<RetrofitManager> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static Builder create(LocationModule module,
      javax.inject.Provider<RetrofitManager> settingsProvider) {
    return new Builder(module, settingsProvider);
  }

  public static LocationApi proxyProvideLocationManager(LocationModule instance,
      RetrofitManager settings) {
    LocationApi api = instance.provideLocationApi(settings);
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public LocationApi get() {
    // The provider is queried on every call, so each result is built from whatever RetrofitManager
    // it returns then.
    return proxyProvideLocationManager(module, settingsProvider.get());
  }
}
