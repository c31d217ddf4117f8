/*
 * Builds a SiteDetailViewModel from a view state given by the caller. The repository, context,
 * permission checker and error toaster come from providers held since construction.
 */
package com.ui.location.ui.site.detail;

import android.content.Context;

import com.ui.location.data.LocationRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;

import javax.inject.Provider;

public final class SiteDetailSubcomponentFactory implements SiteDetailViewModel.AssistedFactory {
  private final Provider<LocationRepository> siteRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionChecker> privilegeValidatorProvider;

  private final Provider<ErrorToaster> serviceProvider;

  public SiteDetailSubcomponentFactory(Provider<LocationRepository> siteRepositoryProvider,
      Provider<Context> contextProvider, Provider<PermissionChecker> privilegeValidatorProvider,
      Provider<ErrorToaster> serviceProvider) {
    this.siteRepositoryProvider = siteRepositoryProvider;
    this.contextProvider = contextProvider;
    this.privilegeValidatorProvider = privilegeValidatorProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SiteDetailViewModel createViewModel(SiteDetailViewState state) {
    // Argument order must match the view model constructor: state, repository, context, permission
    // checker, toaster. Each provider is queried per call, so its scoping decides whether view
    // models share the object it returns.
    return new SiteDetailViewModel(state, siteRepositoryProvider.get(), contextProvider.get(), privilegeValidatorProvider.get(), serviceProvider.get());
  }
}
