/*
 * Builds a SearchLocationViewModel from a given view state, together with a context and a location
 * repository taken from providers.
 */
package com.ui.location.ui.choose.location.search;

import android.content.Context;

import com.ui.location.data.LocationRepository;

import javax.inject.Provider;

public final class SearchPresenterFactory implements SearchLocationViewModel.SearchLocationViewModelFactory {
  private final Provider<Context> contextProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public SearchPresenterFactory(Provider<Context> contextProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * Each call asks both providers again, so every new view model gets whatever instances the
   * providers return at that moment.
   */
  @Override
  public SearchLocationViewModel create(SearchLocationViewState state) {
    return new SearchLocationViewModel(state, contextProvider.get(), locationRepositoryProvider.get()
    );
  }
}
