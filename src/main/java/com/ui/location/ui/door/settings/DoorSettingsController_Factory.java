/*
 * Factory that builds a new DoorSettingsController on each get call, because the controller's
 * constructor takes no arguments and needs no dependencies.
 */
package com.ui.location.ui.door.settings;

import dagger.internal.Factory;

public final class DoorSettingsController_Factory implements Factory<DoorSettingsController> {
  @Override
  public DoorSettingsController get() {
    return newInstance();
  }

  public static DoorSettingsController newInstance() {
    return new DoorSettingsController();
  }
}
