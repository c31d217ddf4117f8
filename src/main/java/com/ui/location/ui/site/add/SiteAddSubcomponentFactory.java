/*
 * Builds a SiteAddViewModel from a view state given by the caller plus a repository, context and
 * error toaster drawn from providers kept since construction.
 */
package com.ui.location.ui.site.add;

import android.content.Context;

import com.ui.location.data.LocationRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;

import javax.inject.Provider;

public final class SiteAddSubcomponentFactory implements SiteAddViewModel.SiteAddAssistedFactory {
  private final Provider<LocationRepository> siteRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ErrorToaster> serviceProvider;

  public SiteAddSubcomponentFactory(Provider<LocationRepository> siteRepositoryProvider,
      Provider<Context> contextProvider, Provider<ErrorToaster> serviceProvider) {
    this.siteRepositoryProvider = siteRepositoryProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SiteAddViewModel create(SiteAddViewState state) {
    // The providers are queried again on every create call, so their scoping decides whether view
    // models share these objects.
    return new SiteAddViewModel(state, siteRepositoryProvider.get(), contextProvider.get(), serviceProvider.get());
  }
}
