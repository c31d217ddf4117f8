/*
 * Supplies the DaUnconfiguredView dependency by asking DaUnconfiguredActivityModule to turn the
 * activity from activityProvider into the view. Both get and the static provideView go through the
 * same non-null check.
 */
package com.ui.access.ui.devices.unconfigured;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityViewFactory implements Factory<DaUnconfiguredView> {
  private final DaUnconfiguredActivityModule module;

  private final Provider<DaUnconfiguredActivity> activityProvider;

  public ActivityViewFactory(DaUnconfiguredActivityModule module,
      Provider<DaUnconfiguredActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DaUnconfiguredView get() {
    return provideView(module, activityProvider.get());
  }

  public static ActivityViewFactory create(DaUnconfiguredActivityModule module,
      Provider<DaUnconfiguredActivity> activityProvider) {
    return new ActivityViewFactory(module, activityProvider);
  }

  /**
   * Proxies {@link DaUnconfiguredActivityModule#provideView(DaUnconfiguredActivity)}.
   */
  public static DaUnconfiguredView provideView(DaUnconfiguredActivityModule instance,
      DaUnconfiguredActivity activity) {
    // checkNotNull throws with this message if the module returns null; the module returns the
    // activity itself, so this fails only when the activity passed in is null.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
