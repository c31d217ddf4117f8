/*
 * Builds a SiteEditViewModel from a view state given by the caller and a repository taken from a
 * provider held since construction.
 */
package com.ui.location.ui.site.edit;

import com.ui.location.data.LocationRepository;

import javax.inject.Provider;

public final class SiteEditSubcomponentFactory implements SiteEditViewModel.ViewModelFactory {
  private final Provider<LocationRepository> siteRepositoryProvider;

  public SiteEditSubcomponentFactory(Provider<LocationRepository> siteRepositoryProvider) {
    this.siteRepositoryProvider = siteRepositoryProvider;
  }

  @Override
  public SiteEditViewModel create(SiteEditViewState state) {
    // The provider is queried on every call, so its scoping decides whether view models share a
    // repository.
    return new SiteEditViewModel(state, siteRepositoryProvider.get());
  }
}
