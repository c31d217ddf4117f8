/*
 * Creates a ChooseLocationViewModel from a ChooseLocationViewState plus a Context, a
 * LocationRepository and LocationPreferences. Each dependency is taken from its provider when
 * create is called, so none is resolved while the factory itself is being built.
 */
package com.ui.location.ui.choose.location;

import android.content.Context;

import com.ui.location.data.LocationRepository;
import com.privovio.basebusiness.preferences.LocationPreferences;

import javax.inject.Provider;

public final class ChooseLocationComponentFactory implements ChooseLocationViewModel.AssistedFactory {
  private final Provider<Context> contextProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<LocationPreferences> locationPreferenceProvider;

  public ChooseLocationComponentFactory(Provider<Context> contextProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationPreferences> locationPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
  }

  @Override
  public ChooseLocationViewModel create(ChooseLocationViewState state) {
    // Every call makes fresh get calls, so view models share a dependency instance only if its
    // provider returns the same object each time.
    return new ChooseLocationViewModel(state, contextProvider.get(), locationRepositoryProvider.get(), locationPreferenceProvider.get());
  }
}
