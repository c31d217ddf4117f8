/*
 * Dagger factory that builds a WatchDogPreference from a Context, a Gson instance and a
 * SessionManager, each taken from its provider. The static create stores the providers, and each
 * get() resolves all three and constructs a new preference object, with no caching here.
 */
package com.raldero.watchdog.pref;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.permission3.SessionManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PinSettingsFactory implements Factory<WatchDogPreference> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionManager> helperProvider;

  public PinSettingsFactory(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<SessionManager> helperProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.helperProvider = helperProvider;
  }

  public static PinSettingsFactory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<SessionManager> helperProvider) {
    return new PinSettingsFactory(contextProvider, gsonProvider, helperProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies, in the
   * constructor's order.
   */
  public static WatchDogPreference newInstance(Context context, Gson gson,
      SessionManager helper) {
    return new WatchDogPreference(context, gson, helper);
  }

  @Override
  public WatchDogPreference get() {
    // All three providers are queried on every call, so repeated calls produce separate
    // WatchDogPreference objects.
    return newInstance(contextProvider.get(), gsonProvider.get(), helperProvider.get());
  }
}
