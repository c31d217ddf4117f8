/*
 * Supplies the WatchDogView for injection by passing the activity from the provider to
 * WatchDogModule.provideView, which returns the activity itself. The result is checked, so a null
 * activity throws a NullPointerException carrying the message shown rather than being injected.
 */
package com.raldero.watchdog.ui.watchdog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("javadoc")
public final class WatchDogViewFactory implements Factory<WatchDogView> {
  private final WatchDogModule module;

  private final Provider<WatchDogActivity> activityProvider;

  public WatchDogViewFactory(WatchDogModule module, Provider<WatchDogActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public WatchDogView get() {
    // The activity is fetched on every call, so no view is cached here.
    return provideView(module, activityProvider.get());
  }

  public static WatchDogViewFactory create(WatchDogModule module,
      Provider<WatchDogActivity> activityProvider) {
    return new WatchDogViewFactory(module, activityProvider);
  }

  public static WatchDogView provideView(WatchDogModule module, WatchDogActivity activity) {
    return Preconditions.checkNotNull(module.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
