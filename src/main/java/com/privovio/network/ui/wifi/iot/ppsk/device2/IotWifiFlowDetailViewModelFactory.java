/*
 * Builds IotPPskDeviceViewModel instances from an IotPPskDeviceViewState, taking a repository from
 * the provider at each call; create casts the generic MvRxState and delegates to createViewModel.
 */
package com.privovio.network.ui.wifi.iot.ppsk.device2;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.network.api.WifiVpnRepository;

import javax.inject.Provider;

public final class IotWifiFlowDetailViewModelFactory implements StateViewModelCreator {

    private final Provider<WifiVpnRepository> repositoryProvider;

    public IotWifiFlowDetailViewModelFactory(Provider<WifiVpnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BaseViewModel create(MvRxState s) {
        // A state of another type fails here with ClassCastException.
        return createViewModel((IotPPskDeviceViewState) s);
    }

    public IotPPskDeviceViewModel createViewModel(IotPPskDeviceViewState state) {
        return new IotPPskDeviceViewModel(state, repositoryProvider.get());
    }

}
