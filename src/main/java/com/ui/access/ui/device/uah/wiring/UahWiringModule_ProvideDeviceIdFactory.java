/*
 * Wraps UahWiringModule.provideDeviceId as a Dagger Factory<String>. Each get call asks the
 * provider for the activity and reads the device id from its launch intent. The static
 * provideDeviceId checks the result, so a launch intent without EXTRA_DEVICE_ID makes get throw a
 * NullPointerException carrying the given message, and no null is ever injected.
 */
package com.ui.access.ui.device.uah.wiring;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UahWiringModule_ProvideDeviceIdFactory implements Factory<String> {
  private final UahWiringModule module;

  private final Provider<WiringActivity> activityProvider;

  public UahWiringModule_ProvideDeviceIdFactory(UahWiringModule module,
      Provider<WiringActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideDeviceId(module, activityProvider.get());
  }

  public static UahWiringModule_ProvideDeviceIdFactory create(UahWiringModule module,
      Provider<WiringActivity> activityProvider) {
    return new UahWiringModule_ProvideDeviceIdFactory(module, activityProvider);
  }

  public static String provideDeviceId(UahWiringModule instance, WiringActivity activity) {
    return Preconditions.checkNotNull(instance.provideDeviceId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
