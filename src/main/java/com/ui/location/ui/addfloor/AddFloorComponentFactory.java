/*
 * Creates an AddFloorViewModel for a given AddFloorViewState. The caller supplies the state, and
 * the repository and location preferences come from injected providers when create runs.
 */
package com.ui.location.ui.addfloor;

import com.ui.location.data.LocationRepository;
import com.privovio.basebusiness.preferences.LocationPreferences;

import javax.inject.Provider;

public final class AddFloorComponentFactory implements AddFloorViewModel.ViewModelFactory {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<LocationPreferences> locationPreferencesProvider;

  public AddFloorComponentFactory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationPreferences> locationPreferencesProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.locationPreferencesProvider = locationPreferencesProvider;
  }

  @Override
  public AddFloorViewModel create(AddFloorViewState state) {
    // Both providers are read on every call, not once at construction, so view models share a
    // repository or preferences object only if a provider keeps returning the same one.
    return new AddFloorViewModel(state, locationRepositoryProvider.get(), locationPreferencesProvider.get());
  }
}
