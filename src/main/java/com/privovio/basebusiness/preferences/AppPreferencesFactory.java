package com.privovio.basebusiness.preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds AppPreferences for dependency injection; each get() makes a new instance from the
 * provided Context.
 */
public final class AppPreferencesFactory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  public AppPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(contextProvider.get());
  }

  public static AppPreferencesFactory create(Provider<Context> contextProvider) {
    return new AppPreferencesFactory(contextProvider);
  }

  public static AppPreferences provideInstance(Context context) {
    return new AppPreferences(context);
  }
}
