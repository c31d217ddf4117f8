/*
 * Dagger factory that supplies the fingerprint view. It delegates to FingerPrintVerifyModule,
 * which returns the activity itself, and it throws instead of returning null.
 */
package com.raldero.watchdog.ui.fingerprintverify;

import javax.inject.Provider;

public final class ViewProviderFactory implements dagger.internal.Factory<FingerPrintVerifyView> {
  private final FingerPrintVerifyModule module;

  private final Provider<FingerPrintVerifyActivity> activityProvider;

  public ViewProviderFactory(FingerPrintVerifyModule module,
      Provider<FingerPrintVerifyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ViewProviderFactory create(FingerPrintVerifyModule module,
      Provider<FingerPrintVerifyActivity> activityProvider) {
    return new ViewProviderFactory(module, activityProvider);
  }

  public static FingerPrintVerifyView provideView(FingerPrintVerifyModule instance,
      FingerPrintVerifyActivity activity) {
    // The module returns its argument, so this check fails only if the activity provider itself
    // yields null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from Provider non-@Nullable @Provides method");
  }

  @Override
  public FingerPrintVerifyView get() {
    return provideView(module, activityProvider.get());
  }
}
