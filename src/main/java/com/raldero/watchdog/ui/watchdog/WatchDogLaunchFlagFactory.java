/*
 * Supplies the Boolean launch flag for injection by having WatchDogModule read it from the intent
 * of the activity taken from the provider.
 */
package com.raldero.watchdog.ui.watchdog;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("javadoc")
public final class WatchDogLaunchFlagFactory implements Factory<Boolean> {
  private final WatchDogModule module;

  private final Provider<WatchDogActivity> activityProvider;

  public WatchDogLaunchFlagFactory(WatchDogModule module,
      Provider<WatchDogActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed, and the intent is read anew on each call, so the value
    // follows whichever intent the activity holds then.
    return provideLaunchFlag(module, activityProvider.get());
  }

  public static WatchDogLaunchFlagFactory create(WatchDogModule module,
      Provider<WatchDogActivity> activityProvider) {
    return new WatchDogLaunchFlagFactory(module, activityProvider);
  }

  public static boolean provideLaunchFlag(WatchDogModule module, WatchDogActivity activity) {
    // The result is false unless the intent carries EXTRA_IS_LAUNCH set to true.
    return module.readLaunchFlag(activity);
  }
}
