/*
 * Builds IotInfoViewModel instances from an IotInfoViewState, taking a repository from the
 * provider at each call; create casts the generic MvRxState and delegates to createViewModel.
 */
package com.privovio.network.ui.wifi.iot.info;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.network.api.WifiVpnRepository;

import javax.inject.Provider;

public final class IotWifiSettingsViewModelFactory implements StateViewModelCreator {

    private final Provider<WifiVpnRepository> repositoryProvider;

    public IotWifiSettingsViewModelFactory(Provider<WifiVpnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BaseViewModel create(MvRxState s) {
        // A state of another type fails here with ClassCastException.
        return createViewModel((IotInfoViewState) s);
    }

    public IotInfoViewModel createViewModel(IotInfoViewState state) {
        return new IotInfoViewModel(state, repositoryProvider.get());
    }
}
