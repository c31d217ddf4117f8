/*
 * Dagger factory that supplies the door-selection view by asking DoorSelectionModule to derive it
 * from the activity taken from the activity provider.
 */
package com.ui.access.ui.device.uah.door;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoorSelectionViewProvider implements Factory<DoorSelectionView> {
  private final DoorSelectionModule module;

  private final Provider<UAHDoorSelectionActivity> activityProvider;

  public DoorSelectionViewProvider(DoorSelectionModule module,
      Provider<UAHDoorSelectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static DoorSelectionViewProvider create(DoorSelectionModule module,
      Provider<UAHDoorSelectionActivity> activityProvider) {
    return new DoorSelectionViewProvider(module, activityProvider);
  }

  public static DoorSelectionView provideView(DoorSelectionModule module,
      UAHDoorSelectionActivity activity) {
    DoorSelectionView result = module.provideView(activity);
    // A null view from the module fails here straight away with a NullPointerException carrying
    // this message, instead of reaching the presenter later.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public DoorSelectionView get() {
    return provideView(module, activityProvider.get());
  }
}
