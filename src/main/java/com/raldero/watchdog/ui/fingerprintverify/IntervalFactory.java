package com.raldero.watchdog.ui.fingerprintverify;

import n.a.a;

/**
 * Supplies the guard interval from the intent; the result may not be null.
 */
public final class IntervalFactory implements j.b.c<Long> {
  private final FingerPrintVerifyModule module;

  private final a<FingerPrintVerifyActivity> activityProvider;

  public IntervalFactory(FingerPrintVerifyModule module,
      a<FingerPrintVerifyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static IntervalFactory create(FingerPrintVerifyModule module,
      a<FingerPrintVerifyActivity> activityProvider) {
    return new IntervalFactory(module, activityProvider);
  }

  public static Long provideInterval(FingerPrintVerifyModule instance,
      FingerPrintVerifyActivity activity) {
    return j.b.f_2.c(instance.provideInterval(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Long get() {
    return provideInterval(module, activityProvider.get());
  }
}
