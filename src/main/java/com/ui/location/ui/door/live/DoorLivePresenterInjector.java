/*
 * Writes the four dependency fields of DoorLivePresenter directly. This works only from its
 * package, because those fields are package-private. DoorLivePresenterFactory calls all four on
 * each presenter it builds.
 */
package com.ui.location.ui.door.live;

import app.core.common.config.ConfigStore;
import app.data.dao.DeviceLiveHistoryDao;

import com.ui.location.data.LocationRepository;
import com.privovio.data.models.da.Door;

public final class DoorLivePresenterInjector {
  public static void injectHistoryRepository(DoorLivePresenter instance,
      DeviceLiveHistoryDao historyRepository) {
    instance.historyRepository = historyRepository;
  }

  public static void injectDoor(DoorLivePresenter instance, Door door) {
    instance.door = door;
  }

  public static void injectDeviceRepository(DoorLivePresenter instance,
      LocationRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectNetworkMonitor(DoorLivePresenter instance,
      ConfigStore networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }
}
