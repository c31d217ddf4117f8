package com.privovio.login.ui.mfa;

/**
 * Exposes the MFA activity itself as its MfaView.
 */
public final class MfaModule_ProvideActivityFactory implements j.b.c<MfaView> {
  private final MfaIntentHelper module;

  private final n.a.a<MfaWebActivity> activityProvider;

  public MfaModule_ProvideActivityFactory(MfaIntentHelper module,
      n.a.a<MfaWebActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static MfaModule_ProvideActivityFactory create(MfaIntentHelper module,
      n.a.a<MfaWebActivity> activityProvider) {
    return new MfaModule_ProvideActivityFactory(module, activityProvider);
  }

  public static MfaView provideActivity(MfaIntentHelper instance,
      MfaWebActivity activity) {
    // Any return value from toView is discarded; the activity object is what gets handed out. A
    // null activity fails the check below, and an activity that does not implement MfaView fails
    // the cast.
    instance.toView(activity);
    // the activity itself is handed out as the view
    j.b.f_2.c(activity, "Cannot return null from a non-@Nullable @Provides method");
    return (MfaView) activity;
  }

  @Override
  public MfaView get() {
    return provideActivity(module, activityProvider.get());
  }
}
