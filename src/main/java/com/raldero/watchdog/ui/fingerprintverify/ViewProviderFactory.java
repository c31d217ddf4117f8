package com.raldero.watchdog.ui.fingerprintverify;

import n.a.a;

/**
 * Supplies the activity itself as the view; the provider may not return null.
 */
public final class ViewProviderFactory implements j.b.c<FingerPrintVerifyView> {
  private final FingerPrintVerifyModule module;

  private final a<FingerPrintVerifyActivity> activityProvider;

  public ViewProviderFactory(FingerPrintVerifyModule module,
      a<FingerPrintVerifyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ViewProviderFactory create(FingerPrintVerifyModule module,
      a<FingerPrintVerifyActivity> activityProvider) {
    return new ViewProviderFactory(module, activityProvider);
  }

  public static FingerPrintVerifyView provideView(FingerPrintVerifyModule instance,
      FingerPrintVerifyActivity activity) {
    // Throws with this message if the module returns null.
    return j.b.f_2.c(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FingerPrintVerifyView get() {
    return provideView(module, activityProvider.get());
  }
}
