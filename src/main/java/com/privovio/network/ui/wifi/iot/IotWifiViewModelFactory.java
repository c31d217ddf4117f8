/*
 * Builds IotWifiViewModel instances: create narrows the generic MvRxState to IotWifiViewState and
 * passes it, with a repository taken from the provider at that moment, to the view model
 * constructor.
 */
package com.privovio.network.ui.wifi.iot;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.network.api.WifiVpnRepository;

import javax.inject.Provider;

public final class IotWifiViewModelFactory implements StateViewModelCreator {

    private final Provider<WifiVpnRepository> repositoryProvider;

    public IotWifiViewModelFactory(Provider<WifiVpnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BaseViewModel create(MvRxState s) {
        // A state of any other type fails here with ClassCastException before any view model is
        // built.
        return createViewModel((IotWifiViewState) s);
    }

    public IotWifiViewModel createViewModel(IotWifiViewState state) {
        return new IotWifiViewModel(state, repositoryProvider.get());
    }
}
