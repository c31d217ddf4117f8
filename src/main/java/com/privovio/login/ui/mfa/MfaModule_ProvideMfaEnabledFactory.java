/*
 * Supplies a Boolean computed by asking MfaIntentHelper.isFromMainActivity about the current
 * MfaWebActivity; the value is recomputed on every get() call.
 */
package com.privovio.login.ui.mfa;

public final class MfaModule_ProvideMfaEnabledFactory implements dagger.internal.Factory<Boolean> {
  private final MfaIntentHelper module;

  private final javax.inject.Provider<MfaWebActivity> activityProvider;

  public MfaModule_ProvideMfaEnabledFactory(MfaIntentHelper module,
      javax.inject.Provider<MfaWebActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static MfaModule_ProvideMfaEnabledFactory create(MfaIntentHelper module,
      javax.inject.Provider<MfaWebActivity> activityProvider) {
    return new MfaModule_ProvideMfaEnabledFactory(module, activityProvider);
  }

  public static boolean provideMfaEnabled(MfaIntentHelper instance,
      MfaWebActivity activity) {
    return instance.isFromMainActivity(activity);
  }

  @Override
  public Boolean get() {
    // The primitive result of provideMfaEnabled is autoboxed to satisfy Factory<Boolean>, so get()
    // never returns null.
    return provideMfaEnabled(module, activityProvider.get());
  }
}
