/*
 * Wraps UahWiringModule.provideView as a Dagger Factory<UahWiringView>. Each get call asks the
 * provider for the activity and returns that same activity as the view. The static provideView
 * still checks for null, so get throws a NullPointerException carrying the given message only if
 * the activity provider itself yields null.
 */
package com.ui.access.ui.device.uah.wiring;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UahWiringModule_ProvideViewFactory implements Factory<UahWiringView> {
  private final UahWiringModule module;

  private final Provider<WiringActivity> activityProvider;

  public UahWiringModule_ProvideViewFactory(UahWiringModule module,
      Provider<WiringActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public UahWiringView get() {
    return provideView(module, activityProvider.get());
  }

  public static UahWiringModule_ProvideViewFactory create(UahWiringModule module,
      Provider<WiringActivity> activityProvider) {
    return new UahWiringModule_ProvideViewFactory(module, activityProvider);
  }

  public static UahWiringView provideView(UahWiringModule instance, WiringActivity activity) {
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
