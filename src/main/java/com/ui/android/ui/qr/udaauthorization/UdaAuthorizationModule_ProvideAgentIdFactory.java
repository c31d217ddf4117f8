/*
 * A Dagger Factory that supplies the agent id String by calling UdaAuthorizationModule.getAgentId
 * on the activity from its provider. The activity is fetched from the provider on each get call.
 * Each result is null-checked before it is returned.
 */
package com.ui.android.ui.qr.udaauthorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UdaAuthorizationModule_ProvideAgentIdFactory implements Factory<String> {
  private final UdaAuthorizationModule module;

  private final Provider<UdaAuthorizationActivity> activityProvider;

  public UdaAuthorizationModule_ProvideAgentIdFactory(UdaAuthorizationModule module,
      Provider<UdaAuthorizationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideAgentId(module, activityProvider.get());
  }

  public static UdaAuthorizationModule_ProvideAgentIdFactory create(UdaAuthorizationModule module,
      Provider<UdaAuthorizationActivity> activityProvider) {
    return new UdaAuthorizationModule_ProvideAgentIdFactory(module, activityProvider);
  }

  public static String provideAgentId(UdaAuthorizationModule instance,
      UdaAuthorizationActivity activity) {
    // Throws a NullPointerException with this message when getAgentId returns null.
    return Preconditions.checkNotNull(instance.getAgentId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
