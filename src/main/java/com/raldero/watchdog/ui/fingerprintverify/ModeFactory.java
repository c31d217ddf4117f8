/*
 * Dagger factory for the verify mode, read through FingerPrintVerifyModule from the current
 * activity. The value is a primitive int, so no null check is needed; get() boxes it to Integer.
 */
package com.raldero.watchdog.ui.fingerprintverify;

import javax.inject.Provider;

public final class ModeFactory implements dagger.internal.Factory<Integer> {
  private final FingerPrintVerifyModule module;

  private final Provider<FingerPrintVerifyActivity> activityProvider;

  public ModeFactory(FingerPrintVerifyModule module,
      Provider<FingerPrintVerifyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ModeFactory create(FingerPrintVerifyModule module,
      Provider<FingerPrintVerifyActivity> activityProvider) {
    return new ModeFactory(module, activityProvider);
  }

  public static int provideMode(FingerPrintVerifyModule instance,
      FingerPrintVerifyActivity activity) {
    // The module already returns 0 for a missing intent or extra, so this never fails for lack of
    // input.
    return instance.provideMode(activity);
  }

  @Override
  public Integer get() {
    return provideMode(module, activityProvider.get());
  }
}
