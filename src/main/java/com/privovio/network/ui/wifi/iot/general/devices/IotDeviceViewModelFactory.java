/*
 * Builds IotDeviceViewModel instances from an IotViewState, taking a repository from the provider
 * at each call; create is the generic entry that casts the incoming MvRxState before delegating.
 */
package com.privovio.network.ui.wifi.iot.general.devices;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.network.api.WifiVpnRepository;

import javax.inject.Provider;

public final class IotDeviceViewModelFactory implements StateViewModelCreator {

    private final Provider<WifiVpnRepository> repositoryProvider;

    public IotDeviceViewModelFactory(Provider<WifiVpnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BaseViewModel create(MvRxState s) {
        // Any state other than IotViewState fails here with ClassCastException.
        return createViewModel((IotViewState) s);
    }

    public IotDeviceViewModel createViewModel(IotViewState state) {
        return new IotDeviceViewModel(state, repositoryProvider.get());
    }
}
