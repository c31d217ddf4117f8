/*
 * A Dagger Factory for the LoginAuthorizationView binding. It gets the activity from its provider
 * and hands it to LoginAuthorizationModule.provideView. The result is null-checked before it is
 * returned. The provider is asked again on every get call.
 */
package com.ui.android.ui.qr.loginauthorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginAuthorizationModule_ProvideViewFactory implements Factory<LoginAuthorizationView> {
  private final LoginAuthorizationModule module;

  private final Provider<LoginAuthorizationActivity> activityProvider;

  public LoginAuthorizationModule_ProvideViewFactory(LoginAuthorizationModule module,
      Provider<LoginAuthorizationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginAuthorizationView get() {
    return provideView(module, activityProvider.get());
  }

  public static LoginAuthorizationModule_ProvideViewFactory create(LoginAuthorizationModule module,
      Provider<LoginAuthorizationActivity> activityProvider) {
    return new LoginAuthorizationModule_ProvideViewFactory(module, activityProvider);
  }

  public static LoginAuthorizationView provideView(LoginAuthorizationModule instance,
      LoginAuthorizationActivity activity) {
    // Throws a NullPointerException with this message if provideView returns null, so callers
    // never receive a null view.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
