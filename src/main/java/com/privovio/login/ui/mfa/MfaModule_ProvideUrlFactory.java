/*
 * Supplies the URL string for the MFA web screen by passing the activity from the provider to
 * MfaIntentHelper.getUrl, once per get() call.
 */
package com.privovio.login.ui.mfa;

public final class MfaModule_ProvideUrlFactory implements dagger.internal.Factory<String> {
  private final MfaIntentHelper module;

  private final javax.inject.Provider<MfaWebActivity> activityProvider;

  public MfaModule_ProvideUrlFactory(MfaIntentHelper module,
      javax.inject.Provider<MfaWebActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static MfaModule_ProvideUrlFactory create(MfaIntentHelper module,
      javax.inject.Provider<MfaWebActivity> activityProvider) {
    return new MfaModule_ProvideUrlFactory(module, activityProvider);
  }

  public static String provideUrl(MfaIntentHelper instance, MfaWebActivity activity) {
    // Unlike provideActivity, this result is not null-checked, so a null URL is passed on to
    // whatever receives it.
    return instance.getUrl(activity);
  }

  @Override
  public String get() {
    return provideUrl(module, activityProvider.get());
  }
}
