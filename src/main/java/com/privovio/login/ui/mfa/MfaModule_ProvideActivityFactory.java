/*
 * Supplies the MfaView for the MFA screen by handing out the MfaWebActivity itself, cast to
 * MfaView; get() takes the activity from its provider and passes it to provideActivity.
 */
package com.privovio.login.ui.mfa;

public final class MfaModule_ProvideActivityFactory implements dagger.internal.Factory<MfaView> {
  private final MfaIntentHelper module;

  private final javax.inject.Provider<MfaWebActivity> activityProvider;

  public MfaModule_ProvideActivityFactory(MfaIntentHelper module,
      javax.inject.Provider<MfaWebActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static MfaModule_ProvideActivityFactory create(MfaIntentHelper module,
      javax.inject.Provider<MfaWebActivity> activityProvider) {
    return new MfaModule_ProvideActivityFactory(module, activityProvider);
  }

  public static MfaView provideActivity(MfaIntentHelper instance,
      MfaWebActivity activity) {
    // The result of toView is discarded, so only any side effect of that call matters, and the
    // cast below requires MfaWebActivity to implement MfaView or it throws ClassCastException.
    instance.toView(activity);
    // the activity itself is handed out as the view
    dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return (MfaView) activity;
  }

  @Override
  public MfaView get() {
    return provideActivity(module, activityProvider.get());
  }
}
