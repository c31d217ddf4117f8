/*
 * A Dagger Factory that supplies the device id String by calling
 * UdaAuthorizationModule.getDeviceId on the activity from its provider. The provider is asked
 * again on each get call. The value returned by the module is null-checked before it is handed
 * back.
 */
package com.ui.android.ui.qr.udaauthorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UdaAuthorizationModule_ProvideDeviceIdFactory implements Factory<String> {
  private final UdaAuthorizationModule module;

  private final Provider<UdaAuthorizationActivity> activityProvider;

  public UdaAuthorizationModule_ProvideDeviceIdFactory(UdaAuthorizationModule module,
      Provider<UdaAuthorizationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideDeviceId(module, activityProvider.get());
  }

  public static UdaAuthorizationModule_ProvideDeviceIdFactory create(UdaAuthorizationModule module,
      Provider<UdaAuthorizationActivity> activityProvider) {
    return new UdaAuthorizationModule_ProvideDeviceIdFactory(module, activityProvider);
  }

  public static String provideDeviceId(UdaAuthorizationModule instance,
      UdaAuthorizationActivity activity) {
    // Throws a NullPointerException with this message when getDeviceId returns null.
    return Preconditions.checkNotNull(instance.getDeviceId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
