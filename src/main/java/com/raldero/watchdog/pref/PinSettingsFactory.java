package com.raldero.watchdog.pref;

import android.content.Context;

import com.google.gson.f_2;
import com.privovio.basebusiness.permission3.SessionManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for WatchDogPreference that builds a new instance on every get() call, so any reuse
 * depends on scoping outside this class.
 */
public final class PinSettingsFactory implements Factory<WatchDogPreference> {
  private final Provider<Context> contextProvider;

  private final Provider<f_2> gsonProvider;

  private final Provider<SessionManager> helperProvider;

  public PinSettingsFactory(
      Provider<Context> contextProvider, Provider<f_2> gsonProvider,
      Provider<SessionManager> helperProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.helperProvider = helperProvider;
  }

  public static PinSettingsFactory create(Provider<Context> contextProvider,
      Provider<f_2> gsonProvider, Provider<SessionManager> helperProvider) {
    return new PinSettingsFactory(contextProvider, gsonProvider, helperProvider);
  }

  /**
   * Static path used when the three dependencies are already in hand, with no providers involved.
   */
  public static WatchDogPreference newInstance(Context context, f_2 gson,
      SessionManager helper) {
    return new WatchDogPreference(context, gson, helper);
  }

  @Override
  public WatchDogPreference get() {
    return newInstance(contextProvider.get(), gsonProvider.get(), helperProvider.get());
  }
}
