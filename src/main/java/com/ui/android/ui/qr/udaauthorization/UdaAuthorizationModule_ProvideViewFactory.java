/*
 * A Dagger Factory for the UdaAuthorizationView binding. It passes the activity from its provider
 * to UdaAuthorizationModule.provideView and null-checks what comes back. The provider is asked
 * again on every get call.
 */
package com.ui.android.ui.qr.udaauthorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UdaAuthorizationModule_ProvideViewFactory implements Factory<UdaAuthorizationView> {
  private final UdaAuthorizationModule module;

  private final Provider<UdaAuthorizationActivity> activityProvider;

  public UdaAuthorizationModule_ProvideViewFactory(UdaAuthorizationModule module,
      Provider<UdaAuthorizationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public UdaAuthorizationView get() {
    return provideView(module, activityProvider.get());
  }

  public static UdaAuthorizationModule_ProvideViewFactory create(UdaAuthorizationModule module,
      Provider<UdaAuthorizationActivity> activityProvider) {
    return new UdaAuthorizationModule_ProvideViewFactory(module, activityProvider);
  }

  public static UdaAuthorizationView provideView(UdaAuthorizationModule instance,
      UdaAuthorizationActivity activity) {
    // Throws a NullPointerException with this message if provideView returns null, so the
    // presenter is never built with a null view.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
