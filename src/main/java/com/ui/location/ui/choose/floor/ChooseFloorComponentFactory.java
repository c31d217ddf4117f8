/*
 * Builds a ChooseFloorViewModel from a ChooseFloorViewState together with LocationPreferences and
 * an Android Context, fetching both from their providers each time create runs.
 */
package com.ui.location.ui.choose.floor;

import android.content.Context;

import com.privovio.basebusiness.preferences.LocationPreferences;

import javax.inject.Provider;

public final class ChooseFloorComponentFactory implements ChooseFloorViewModel.ViewModelFactory {
  private final Provider<LocationPreferences> locationPreferenceProvider;

  private final Provider<Context> contextProvider;

  public ChooseFloorComponentFactory(Provider<LocationPreferences> locationPreferenceProvider,
      Provider<Context> contextProvider) {
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChooseFloorViewModel create(ChooseFloorViewState state) {
    // The arguments follow the constructor's order: state, then preferences, then context.
    return new ChooseFloorViewModel(state, locationPreferenceProvider.get(), contextProvider.get());
  }
}
