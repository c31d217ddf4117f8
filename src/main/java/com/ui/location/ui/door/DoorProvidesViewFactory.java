/*
 * Wraps DoorModule.provideView as a provider that exposes the current DoorActivity as its
 * DoorView.
 */
package com.ui.location.ui.door;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoorProvidesViewFactory implements Factory<DoorView> {
  private final DoorModule module;

  private final Provider<DoorActivity> activityProvider;

  public DoorProvidesViewFactory(DoorModule module, Provider<DoorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DoorView get() {
    return provideView(module, activityProvider.get());
  }

  public static DoorProvidesViewFactory create(DoorModule module,
      Provider<DoorActivity> activityProvider) {
    return new DoorProvidesViewFactory(module, activityProvider);
  }

  public static DoorView provideView(DoorModule module, DoorActivity activity) {
    // The module result is only checked for null; the activity is returned directly, and it is the
    // same object because provideView returns its argument.
    Preconditions.checkNotNull(module.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
