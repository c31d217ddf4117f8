package com.raldero.watchdog.pref;

import android.content.Context;

import com.google.gson.f_2;
import com.privovio.basebusiness.permission3.SessionManager;

import j.b.c;
import n.a.a;

/**
 * Factory for WatchDogPreference that builds a new instance on every get() call, so any reuse
 * depends on scoping outside this class.
 */
public final class PinSettingsFactory implements c<WatchDogPreference> {
  private final a<Context> contextProvider;

  private final a<f_2> gsonProvider;

  private final a<SessionManager> helperProvider;

  public PinSettingsFactory(
      a<Context> contextProvider, a<f_2> gsonProvider,
      a<SessionManager> helperProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.helperProvider = helperProvider;
  }

  public static PinSettingsFactory create(a<Context> contextProvider,
      a<f_2> gsonProvider, a<SessionManager> helperProvider) {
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
