package com.ui.location.ui.door.settings;

import j.b.c;

public final class DoorSettingsController_Factory implements c<DoorSettingsController> {
  @Override
  public DoorSettingsController get() {
    // Each get builds a new controller, so it is not shared.
    return newInstance();
  }

  public static DoorSettingsController newInstance() {
    return new DoorSettingsController();
  }
}
