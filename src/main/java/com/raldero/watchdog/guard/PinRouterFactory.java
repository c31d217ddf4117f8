/*
 * Dagger factory that builds a WatchDogManager from three providers: a Context, a SessionManager
 * and the WatchDogPreference. The static create wires the providers once, and each get() pulls
 * fresh values from them and calls the constructor. Nothing is cached here, so each get() returns
 * a new manager.
 */
package com.raldero.watchdog.guard;

import android.content.Context;

import com.raldero.watchdog.pref.WatchDogPreference;
import com.privovio.basebusiness.permission3.SessionManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PinRouterFactory implements Factory<WatchDogManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> helperProvider;

  private final Provider<WatchDogPreference> settingsProvider;

  public PinRouterFactory(
      Provider<Context> contextProvider, Provider<SessionManager> helperProvider,
      Provider<WatchDogPreference> settingsProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.settingsProvider = settingsProvider;
  }

  public static PinRouterFactory create(Provider<Context> contextProvider,
      Provider<SessionManager> helperProvider, Provider<WatchDogPreference> settingsProvider) {
    return new PinRouterFactory(contextProvider, helperProvider, settingsProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the three values; the argument order
   * matches the WatchDogManager constructor.
   */
  public static WatchDogManager newInstance(Context context, SessionManager helper,
      WatchDogPreference settings) {
    return new WatchDogManager(context, helper, settings);
  }

  @Override
  public WatchDogManager get() {
    // The providers are read on every call, so each call yields a distinct WatchDogManager built
    // from whatever the providers hand out at that moment.
    return newInstance(contextProvider.get(), helperProvider.get(), settingsProvider.get());
  }
}
