/*
 * Static setters that write the presenter's package-private dependency fields.
 * DoorDevicesPresenter_Factory calls each one after constructing the presenter and before
 * returning it.
 */
package com.ui.location.ui.door.devices;

import com.ui.location.data.LocationRepository;
import com.privovio.data.models.da.Door;

import app.core.common.config.ConfigStore;

public final class DoorDevicesPresenter_MembersInjector {
  public static void injectDoor(DoorDevicesPresenter instance, Door door) {
    instance.door = door;
  }

  public static void injectDeviceRepository(DoorDevicesPresenter instance,
      LocationRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectNetworkChecker(DoorDevicesPresenter instance,
      ConfigStore networkChecker) {
    instance.networkChecker = networkChecker;
  }
}
