/*
 * Builds a DoorDevicesPresenter. The view is passed to the constructor, then the repository, door
 * and ConfigStore are set as fields through DoorDevicesPresenter_MembersInjector. Each get pulls
 * fresh values from every provider, so each call returns a new presenter. All fields are set
 * before get returns, which loadDevices depends on once onCreate runs.
 */
package com.ui.location.ui.door.devices;

import com.ui.location.data.LocationRepository;
import com.privovio.data.models.da.Door;

import app.core.common.config.ConfigStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DoorDevicesPresenter_Factory implements Factory<DoorDevicesPresenter> {
  private final Provider<DoorDevicesView> viewProvider;

  private final Provider<LocationRepository> deviceRepositoryProvider;

  private final Provider<Door> doorProvider;

  private final Provider<ConfigStore> networkCheckerProvider;

  public DoorDevicesPresenter_Factory(Provider<DoorDevicesView> viewProvider,
      Provider<LocationRepository> deviceRepositoryProvider, Provider<Door> doorProvider,
      Provider<ConfigStore> networkCheckerProvider) {
    this.viewProvider = viewProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.doorProvider = doorProvider;
    this.networkCheckerProvider = networkCheckerProvider;
  }

  @Override
  public DoorDevicesPresenter get() {
    // Fields are injected after construction, so the presenter's constructor must not use
    // deviceRepository, door or networkChecker.
    DoorDevicesPresenter instance = newPresenter(viewProvider.get());
    DoorDevicesPresenter_MembersInjector.injectDeviceRepository(instance, deviceRepositoryProvider.get());
    DoorDevicesPresenter_MembersInjector.injectDoor(instance, doorProvider.get());
    DoorDevicesPresenter_MembersInjector.injectNetworkChecker(instance, networkCheckerProvider.get());
    return instance;
  }

  public static DoorDevicesPresenter_Factory create(Provider<DoorDevicesView> viewProvider,
      Provider<LocationRepository> deviceRepositoryProvider, Provider<Door> doorProvider,
      Provider<ConfigStore> networkCheckerProvider) {
    return new DoorDevicesPresenter_Factory(viewProvider, deviceRepositoryProvider, doorProvider, networkCheckerProvider);
  }

  public static DoorDevicesPresenter newPresenter(DoorDevicesView view) {
    return new DoorDevicesPresenter(view);
  }
}
