package com.raldero.watchdog.guard;

import android.content.Context;

import com.raldero.watchdog.pref.WatchDogPreference;
import com.privovio.basebusiness.permission3.SessionManager;

import j.b.c;
import n.a.a;

public final class PinRouterFactory implements c<WatchDogManager> {
  private final a<Context> contextProvider;

  private final a<SessionManager> helperProvider;

  private final a<WatchDogPreference> settingsProvider;

  public PinRouterFactory(
      a<Context> contextProvider, a<SessionManager> helperProvider,
      a<WatchDogPreference> settingsProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.settingsProvider = settingsProvider;
  }

  public static PinRouterFactory create(a<Context> contextProvider,
      a<SessionManager> helperProvider, a<WatchDogPreference> settingsProvider) {
    return new PinRouterFactory(contextProvider, helperProvider, settingsProvider);
  }

  public static WatchDogManager newInstance(Context context, SessionManager helper,
      WatchDogPreference settings) {
    return new WatchDogManager(context, helper, settings);
  }

  @Override
  public WatchDogManager get() {
    return newInstance(contextProvider.get(), helperProvider.get(), settingsProvider.get());
  }
}
