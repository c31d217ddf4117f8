/*
 * Wraps UahWiringModule.provideDeviceName as a Dagger Factory<String>. get fetches the activity
 * from its provider on every call and reads the device name from the activity's intent. The static
 * provideDeviceName checks the result, so a launch intent without EXTRA_DEVICE_NAME makes get
 * throw a NullPointerException with the given message instead of injecting null.
 */
package com.ui.access.ui.device.uah.wiring;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UahWiringModule_ProvideDeviceNameFactory implements Factory<String> {
  private final UahWiringModule module;

  private final Provider<WiringActivity> activityProvider;

  public UahWiringModule_ProvideDeviceNameFactory(UahWiringModule module,
      Provider<WiringActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideDeviceName(module, activityProvider.get());
  }

  public static UahWiringModule_ProvideDeviceNameFactory create(UahWiringModule module,
      Provider<WiringActivity> activityProvider) {
    return new UahWiringModule_ProvideDeviceNameFactory(module, activityProvider);
  }

  public static String provideDeviceName(UahWiringModule instance, WiringActivity activity) {
    return Preconditions.checkNotNull(instance.provideDeviceName(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
