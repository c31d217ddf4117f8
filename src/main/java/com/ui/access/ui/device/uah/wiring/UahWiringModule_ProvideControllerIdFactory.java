/*
 * Wraps UahWiringModule.provideControllerId as a Dagger Factory<String>. get fetches the activity
 * from its provider on every call and reads the controller id from the activity's intent. The
 * static provideControllerId checks the result, so a launch intent without EXTRA_CONTROLLER_ID
 * makes get throw a NullPointerException with the given message instead of injecting null.
 */
package com.ui.access.ui.device.uah.wiring;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UahWiringModule_ProvideControllerIdFactory implements Factory<String> {
  private final UahWiringModule module;

  private final Provider<WiringActivity> activityProvider;

  public UahWiringModule_ProvideControllerIdFactory(UahWiringModule module,
      Provider<WiringActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideControllerId(module, activityProvider.get());
  }

  public static UahWiringModule_ProvideControllerIdFactory create(UahWiringModule module,
      Provider<WiringActivity> activityProvider) {
    return new UahWiringModule_ProvideControllerIdFactory(module, activityProvider);
  }

  public static String provideControllerId(UahWiringModule instance, WiringActivity activity) {
    return Preconditions.checkNotNull(instance.provideControllerId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
