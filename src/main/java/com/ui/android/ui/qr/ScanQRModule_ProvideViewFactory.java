/*
 * A Dagger Factory that produces the ScanQRView binding. It asks the activity provider for the
 * activity and passes it through ScanQRModule.provideView, then null-checks the result. Each get
 * call asks the provider again.
 */
package com.ui.android.ui.qr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScanQRModule_ProvideViewFactory implements Factory<ScanQRView> {
  private final ScanQRModule module;

  private final Provider<ScanQRActivity> activityProvider;

  public ScanQRModule_ProvideViewFactory(ScanQRModule module,
      Provider<ScanQRActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ScanQRView get() {
    // Delegates to the static form so the same null check covers both paths.
    return provideView(module, activityProvider.get());
  }

  public static ScanQRModule_ProvideViewFactory create(ScanQRModule module,
      Provider<ScanQRActivity> activityProvider) {
    return new ScanQRModule_ProvideViewFactory(module, activityProvider);
  }

  public static ScanQRView provideView(ScanQRModule instance, ScanQRActivity activity) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
