/*
 * Dagger factory that builds a DetailController from a Context and AppPreferences taken from their
 * providers.
 */
package com.ui.access.ui.device.detail;

import android.content.Context;

import com.privovio.basebusiness.preferences.AppPreferences;

public final class DetailControllerFactory implements dagger.internal.Factory<DetailController> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AppPreferences> appPreferencesProvider;

  public DetailControllerFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppPreferences> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public DetailController get() {
    // Each get() reads both providers again and constructs a new controller; no instance is cached
    // here.
    return newInstance(contextProvider.get(), appPreferencesProvider.get());
  }

  public static DetailControllerFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppPreferences> appPreferencesProvider) {
    return new DetailControllerFactory(contextProvider, appPreferencesProvider);
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static DetailController newInstance(Context context, AppPreferences appPreferences) {
    return new DetailController(context, appPreferences);
  }
}
