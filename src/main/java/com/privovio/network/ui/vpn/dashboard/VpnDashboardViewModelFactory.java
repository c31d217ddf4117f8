/*
 * Creates VpnDashboardViewModel from its MvRx state. The generic create casts the state to
 * VpnDashboardViewState. The typed create fetches a Context, a repository and LocationPreferences
 * from their providers and passes them to the constructor.
 */
package com.privovio.network.ui.vpn.dashboard;

import android.content.Context;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.network.api.WifiVpnRepository;

import javax.inject.Provider;

public final class VpnDashboardViewModelFactory implements StateViewModelCreator {
  private final Provider<Context> contextProvider;

  private final Provider<WifiVpnRepository> presenterProvider;

  private final Provider<LocationPreferences> settingsProvider;

  public VpnDashboardViewModelFactory(Provider<Context> contextProvider,
      Provider<WifiVpnRepository> presenterProvider,
      Provider<LocationPreferences> settingsProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BaseViewModel create(MvRxState state) {
    // Throws ClassCastException if it is given a state of another type.
    return create((VpnDashboardViewState) state);
  }

  public VpnDashboardViewModel create(VpnDashboardViewState state) {
    // All three providers are read on every call, in constructor-argument order; this factory
    // keeps no value between view models.
    return new VpnDashboardViewModel(state, contextProvider.get(), presenterProvider.get(), settingsProvider.get());
  }
}
