/*
 * Creates VpnAddViewModel for the MvRx state-based setup, passing the cast state and a repository
 * fetched from the provider on each call to the view model's constructor.
 */
package com.privovio.network.ui.vpn.add;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.network.api.WifiVpnRepository;

import javax.inject.Provider;

public final class VpnAddViewModelFactory implements StateViewModelCreator {
  private final Provider<WifiVpnRepository> presenterProvider;



  public VpnAddViewModelFactory(Provider<WifiVpnRepository> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BaseViewModel create(MvRxState state) {
    // A state of any other type throws ClassCastException at this cast.
    return create((AddVpnViewState) state);
  }

  public VpnAddViewModel create(AddVpnViewState state) {
    return new VpnAddViewModel(state, presenterProvider.get());
  }
}
