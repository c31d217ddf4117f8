/*
 * Field-injection helpers that set a DoorPresenter's repository and door; both must be in place
 * before onCreate runs loadDevices.
 */
package com.ui.location.ui.door;

import com.ui.location.data.LocationRepository;
import com.privovio.data.models.da.Door;

public final class DoorPresenterInjector {
  public static void injectLocationRepository(DoorPresenter instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectDoor(DoorPresenter instance, Door door) {
    instance.door = door;
  }
}
