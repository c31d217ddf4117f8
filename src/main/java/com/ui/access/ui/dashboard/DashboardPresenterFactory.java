/*
 * Creates dashboard view models for a given view state. The four providers are held from
 * construction. Each create call asks every provider for its value and passes those values,
 * together with the view state, to the DashboardViewModel constructor in a fixed order.
 */
package com.ui.access.ui.dashboard;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.preferences.LocationPreferences;

import javax.inject.Provider;

public final class DashboardPresenterFactory implements DashboardViewModel.DashboardViewModelFactory {
  public DashboardPresenterFactory(Provider<Context> contextProvider,
      Provider<PrivilegeChecker> categoryValidatorProvider, Provider<AccessRepository> appProvider,
      Provider<LocationPreferences> preferenceProvider) {
    this.contextProvider = contextProvider;
    this.categoryValidatorProvider = categoryValidatorProvider;
    this.appProvider = appProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public DashboardViewModel create(DashboardViewState viewState) {
    return new DashboardViewModel(viewState, contextProvider.get(), categoryValidatorProvider.get(), appProvider.get(), preferenceProvider.get());
  }

  private final Provider<Context> contextProvider;

  private final Provider<PrivilegeChecker> categoryValidatorProvider;

  private final Provider<AccessRepository> appProvider;

  private final Provider<LocationPreferences> preferenceProvider;
}
