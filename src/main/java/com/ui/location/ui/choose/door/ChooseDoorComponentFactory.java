/*
 * Creates a ChooseDoorViewModel for a given ChooseDoorViewState, taking the LocationRepository
 * from its provider on every createViewModel call rather than once when the factory is built.
 */
package com.ui.location.ui.choose.door;

import com.ui.location.data.LocationRepository;

import javax.inject.Provider;

public final class ChooseDoorComponentFactory implements ChooseDoorViewModel.ChooseDoorViewModelFactoryBinder {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public ChooseDoorComponentFactory(Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public ChooseDoorViewModel createViewModel(ChooseDoorViewState state) {
    return new ChooseDoorViewModel(state, locationRepositoryProvider.get());
  }
}
