/*
 * Creates VpnMainViewModel from a VpnMainViewState and fetches a WifiVpnRepository from the
 * provider each time.
 */
package com.privovio.network.ui.vpn.main;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.network.api.WifiVpnRepository;

import javax.inject.Provider;

public final class VpnMainViewModelFactory implements StateViewModelCreator {
  private final Provider<WifiVpnRepository> presenterProvider;

  public VpnMainViewModelFactory(Provider<WifiVpnRepository> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BaseViewModel create(MvRxState state) {
    // The cast throws ClassCastException when the state is not a VpnMainViewState.
    return create((VpnMainViewState) state);
  }

  public VpnMainViewModel create(VpnMainViewState state) {
    return new VpnMainViewModel(state, presenterProvider.get());
  }
}
