/*
 * Builds a DoorLivePresenter from five providers. It calls the constructor with the view, then
 * hands each dependency to DoorLivePresenterInjector. Each call to get() returns a new presenter
 * and asks every provider once. The presenter's fields are therefore still unset while its
 * constructor runs, and are filled before get() returns.
 */
package com.ui.location.ui.door.live;

import app.core.common.config.ConfigStore;
import app.data.dao.DeviceLiveHistoryDao;

import com.ui.location.data.LocationRepository;
import com.privovio.data.models.da.Door;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DoorLivePresenterFactory implements Factory<DoorLivePresenter> {
  /**
   * Supplies the only constructor argument; the other four providers feed field injection.
   */
  private final Provider<DoorLiveView> viewProvider;

  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<Door> doorProvider;

  private final Provider<ConfigStore> networkMonitorProvider;

  private final Provider<DeviceLiveHistoryDao> historyRepositoryProvider;

  public DoorLivePresenterFactory(Provider<DoorLiveView> viewProvider,
      Provider<LocationRepository> repositoryProvider, Provider<Door> doorProvider,
      Provider<ConfigStore> networkMonitorProvider,
      Provider<DeviceLiveHistoryDao> historyRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.doorProvider = doorProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public DoorLivePresenter get() {
    // Construction must come first, because the inject calls below write into this instance.
    DoorLivePresenter instance = newInstance(viewProvider.get());
    DoorLivePresenterInjector.injectDeviceRepository(instance, repositoryProvider.get());
    DoorLivePresenterInjector.injectDoor(instance, doorProvider.get());
    DoorLivePresenterInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
    DoorLivePresenterInjector.injectHistoryRepository(instance, historyRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that just forwards the five providers to the constructor.
   */
  public static DoorLivePresenterFactory create(Provider<DoorLiveView> viewProvider,
      Provider<LocationRepository> repositoryProvider, Provider<Door> doorProvider,
      Provider<ConfigStore> networkMonitorProvider,
      Provider<DeviceLiveHistoryDao> historyRepositoryProvider) {
    return new DoorLivePresenterFactory(viewProvider, repositoryProvider, doorProvider, networkMonitorProvider, historyRepositoryProvider);
  }

  /**
   * Builds a presenter with only its view; the caller must still set door and the repositories
   * before onCreate.
   */
  public static DoorLivePresenter newInstance(DoorLiveView view) {
    return new DoorLivePresenter(view);
  }
}
