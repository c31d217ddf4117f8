/*
 * Assisted factory that builds a DoorsViewModel from a DoorsViewState supplied by the caller plus
 * five injected dependencies. Each create call pulls a value from every provider at that moment,
 * so the providers' own scoping decides whether instances are shared between view models.
 */
package com.ui.location.ui.doors;

import android.content.Context;

import com.ui.location.data.LocationApi;
import com.ui.location.data.LocationRepository;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.preferences.LocationPreferences;

import javax.inject.Provider;

public final class DoorsPresenterFactory implements DoorsViewModel.DoorsViewModelAssistedFactory {
  private final Provider<LocationPreferences> settingsProvider;

  private final Provider<LocationRepository> locationProvider;

  /**
   * Supplies the PermissionChecker, passed as the fourth constructor argument.
   */
  private final Provider<PermissionChecker> repositoryProvider;

  /**
   * Supplies the LocationApi, passed as the fifth constructor argument.
   */
  private final Provider<LocationApi> trackerProvider;

  private final Provider<Context> contextProvider;

  public DoorsPresenterFactory(Provider<LocationPreferences> settingsProvider,
      Provider<LocationRepository> locationProvider,
      Provider<PermissionChecker> repositoryProvider, Provider<LocationApi> trackerProvider,
      Provider<Context> contextProvider) {
    this.settingsProvider = settingsProvider;
    this.locationProvider = locationProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DoorsViewModel create(DoorsViewState state) {
    // Argument order follows the DoorsViewModel constructor: state, preferences, repository,
    // permission checker, API, then context.
    return new DoorsViewModel(state, settingsProvider.get(), locationProvider.get(), repositoryProvider.get(), trackerProvider.get(), contextProvider.get());
  }
}
