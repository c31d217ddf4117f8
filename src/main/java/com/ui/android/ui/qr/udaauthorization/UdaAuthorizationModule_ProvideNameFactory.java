/*
 * A Dagger Factory that supplies the display name String by calling UdaAuthorizationModule.getName
 * on the activity from its provider. The activity is fetched again on each get call, and the
 * result is null-checked before it is returned.
 */
package com.ui.android.ui.qr.udaauthorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UdaAuthorizationModule_ProvideNameFactory implements Factory<String> {
  private final UdaAuthorizationModule module;

  private final Provider<UdaAuthorizationActivity> activityProvider;

  public UdaAuthorizationModule_ProvideNameFactory(UdaAuthorizationModule module,
      Provider<UdaAuthorizationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideName(module, activityProvider.get());
  }

  public static UdaAuthorizationModule_ProvideNameFactory create(UdaAuthorizationModule module,
      Provider<UdaAuthorizationActivity> activityProvider) {
    return new UdaAuthorizationModule_ProvideNameFactory(module, activityProvider);
  }

  public static String provideName(UdaAuthorizationModule instance,
      UdaAuthorizationActivity activity) {
    // Throws a NullPointerException with this message when getName returns null.
    return Preconditions.checkNotNull(instance.getName(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
