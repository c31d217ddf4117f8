/*
 * A Dagger Factory that supplies the permission flag by calling
 * UdaAuthorizationModule.hasPermission on the activity from its provider. The flag is boxed to
 * Boolean for the Factory interface. The activity is fetched from the provider again on each get
 * call.
 */
package com.ui.android.ui.qr.udaauthorization;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UdaAuthorizationModule_ProvideHasPermissionFactory implements Factory<Boolean> {
  private final UdaAuthorizationModule module;

  private final Provider<UdaAuthorizationActivity> activityProvider;

  public UdaAuthorizationModule_ProvideHasPermissionFactory(UdaAuthorizationModule module,
      Provider<UdaAuthorizationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return provideHasPermission(module, activityProvider.get());
  }

  public static UdaAuthorizationModule_ProvideHasPermissionFactory create(
      UdaAuthorizationModule module, Provider<UdaAuthorizationActivity> activityProvider) {
    return new UdaAuthorizationModule_ProvideHasPermissionFactory(module, activityProvider);
  }

  /**
   * A primitive boolean can't be null, so no null check is applied here, unlike the String
   * factories.
   */
  public static boolean provideHasPermission(UdaAuthorizationModule instance,
      UdaAuthorizationActivity activity) {
    return instance.hasPermission(activity);
  }
}
