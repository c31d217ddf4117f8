/*
 * Dagger factory wrapping DoorSelectionModule.provideDoor as a Provider of Door; each get fetches
 * the activity from activityProvider and reads its intent again.
 */
package com.ui.access.ui.device.uah.door;

import com.privovio.data.models.da.Door;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DoorSelectionModule_ProvideDoorFactory implements Factory<Door> {
  private final DoorSelectionModule module;

  private final Provider<UAHDoorSelectionActivity> activityProvider;

  public DoorSelectionModule_ProvideDoorFactory(DoorSelectionModule module,
      Provider<UAHDoorSelectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Door get() {
    return provideDoor(module, activityProvider.get());
  }

  public static DoorSelectionModule_ProvideDoorFactory create(DoorSelectionModule module,
      Provider<UAHDoorSelectionActivity> activityProvider) {
    return new DoorSelectionModule_ProvideDoorFactory(module, activityProvider);
  }

  /**
   * There is no null check here, unlike the location factory, so an intent without EXTRA_DOOR
   * yields a null door.
   */
  public static Door provideDoor(DoorSelectionModule instance, UAHDoorSelectionActivity activity) {
    return instance.provideDoor(activity);
  }
}
