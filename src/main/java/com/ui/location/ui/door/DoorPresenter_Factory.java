/*
 * Creates DoorPresenter instances by passing the view to the constructor and then field-injecting
 * the repository and the door. Each get() call pulls values from the three providers again and
 * builds a new presenter.
 */
package com.ui.location.ui.door;

import com.ui.location.data.LocationRepository;
import com.privovio.data.models.da.Door;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DoorPresenter_Factory implements Factory<DoorPresenter> {
  private final Provider<DoorView> viewProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<Door> doorProvider;

  public DoorPresenter_Factory(Provider<DoorView> viewProvider,
      Provider<LocationRepository> locationRepositoryProvider, Provider<Door> doorProvider) {
    this.viewProvider = viewProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.doorProvider = doorProvider;
  }

  @Override
  public DoorPresenter get() {
    // Both fields are set before the presenter is returned, so loadDevices finds them when
    // onCreate runs later.
    DoorPresenter instance = newInstance(viewProvider.get());
    DoorPresenterInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    DoorPresenterInjector.injectDoor(instance, doorProvider.get());
    return instance;
  }

  public static DoorPresenter_Factory create(Provider<DoorView> viewProvider,
      Provider<LocationRepository> locationRepositoryProvider, Provider<Door> doorProvider) {
    return new DoorPresenter_Factory(viewProvider, locationRepositoryProvider, doorProvider);
  }

  /**
   * Builds a presenter with only its view; a caller using this directly must inject the repository
   * and door itself.
   */
  public static DoorPresenter newInstance(DoorView view) {
    return new DoorPresenter(view);
  }
}
