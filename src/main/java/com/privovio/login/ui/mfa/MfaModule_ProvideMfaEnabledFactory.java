package com.privovio.login.ui.mfa;

/**
 * Supplies a boxed Boolean, which is read from the activity on every call to get().
 */
public final class MfaModule_ProvideMfaEnabledFactory implements j.b.c<Boolean> {
  private final MfaIntentHelper module;

  private final n.a.a<MfaWebActivity> activityProvider;

  public MfaModule_ProvideMfaEnabledFactory(MfaIntentHelper module,
      n.a.a<MfaWebActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static MfaModule_ProvideMfaEnabledFactory create(MfaIntentHelper module,
      n.a.a<MfaWebActivity> activityProvider) {
    return new MfaModule_ProvideMfaEnabledFactory(module, activityProvider);
  }

  public static boolean provideMfaEnabled(MfaIntentHelper instance,
      MfaWebActivity activity) {
    // The primitive result is autoboxed by get(), so this provider can never yield null.
    return instance.isFromMainActivity(activity);
  }

  @Override
  public Boolean get() {
    return provideMfaEnabled(module, activityProvider.get());
  }
}
