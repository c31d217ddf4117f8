/*
 * Creates WifiDashboardViewModel instances for the dashboard screen from an initial state and
 * three injected providers. create accepts the generic state and casts it. createViewModel then
 * calls get on each provider at every creation, in the order LocationPreferences, repository,
 * Context, so each view model receives whatever the providers supply at that moment.
 */
package com.privovio.network.ui.wifi.dashboard;

import android.content.Context;

import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.network.api.WifiVpnRepository;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class WiFiDashboardViewModelFactory implements StateViewModelCreator {
      private final javax.inject.Provider<LocationPreferences> eventBusProvider;
      private final javax.inject.Provider<WifiVpnRepository> repositoryProvider;
      private final javax.inject.Provider<Context> contextProvider;

  public WiFiDashboardViewModelFactory(
      javax.inject.Provider<LocationPreferences> eventBusProvider,
      javax.inject.Provider<WifiVpnRepository> repositoryProvider,
      javax.inject.Provider<Context> contextProvider) {
      this.eventBusProvider = eventBusProvider;
    this.repositoryProvider = repositoryProvider;
  this.contextProvider = contextProvider;
  }

  @Override
  public BaseViewModel create(com.airbnb.mvrx.MvRxState initialState) {
    // The cast fails at runtime if the initial state is not a WiFiDashboardViewState.
    return createViewModel((WiFiDashboardViewState) initialState);
  }

    /**
     * Can be called directly with a typed state, which skips the cast that create performs.
     */
    public WifiDashboardViewModel createViewModel(WiFiDashboardViewState state) {
    return new WifiDashboardViewModel(state,
          eventBusProvider.get(),
          repositoryProvider.get(),
          contextProvider.get()
        );
    }
}
