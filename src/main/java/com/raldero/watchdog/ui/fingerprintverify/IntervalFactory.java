/*
 * Dagger factory for the guard interval. Each get() asks FingerPrintVerifyModule for the current
 * activity's interval and rejects a null result with an error. The module defaults the interval to
 * 0L, so that check passes when the extra is missing.
 */
package com.raldero.watchdog.ui.fingerprintverify;

import javax.inject.Provider;

public final class IntervalFactory implements dagger.internal.Factory<Long> {
  private final FingerPrintVerifyModule module;

  private final Provider<FingerPrintVerifyActivity> activityProvider;

  public IntervalFactory(FingerPrintVerifyModule module,
      Provider<FingerPrintVerifyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static IntervalFactory create(FingerPrintVerifyModule module,
      Provider<FingerPrintVerifyActivity> activityProvider) {
    return new IntervalFactory(module, activityProvider);
  }

  public static Long provideInterval(FingerPrintVerifyModule instance,
      FingerPrintVerifyActivity activity) {
    // A null from the module throws here with this message instead of reaching the presenter and
    // activity fields.
    return dagger.internal.Preconditions.checkNotNull(instance.provideInterval(activity), "Cannot return null from Provider non-@Nullable @Provides method");
  }

  @Override
  public Long get() {
    return provideInterval(module, activityProvider.get());
  }
}
