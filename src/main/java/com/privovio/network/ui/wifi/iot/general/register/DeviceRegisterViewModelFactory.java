/*
 * Builds IotRegisterViewModel instances from an IotRegisterDeviceViewState, taking a
 * WifiVpnRepository and a Context from their providers at each call; create casts the generic
 * MvRxState and delegates to createViewModel.
 */
package com.privovio.network.ui.wifi.iot.general.register;

import android.content.Context;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.network.api.WifiVpnRepository;

import javax.inject.Provider;

public final class DeviceRegisterViewModelFactory implements StateViewModelCreator {

    private final Provider<WifiVpnRepository> repositoryProvider;
    private final Provider<Context> contextProvider;

    public DeviceRegisterViewModelFactory(Provider<WifiVpnRepository> repositoryProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public BaseViewModel create(MvRxState s) {
        // Passing any other state type throws ClassCastException here.
        return createViewModel((IotRegisterDeviceViewState) s);
    }

    public IotRegisterViewModel createViewModel(IotRegisterDeviceViewState state) {
        // The register view model takes the repository before the context, the reverse of the
        // device factory's order.
        return new IotRegisterViewModel(state, repositoryProvider.get(), contextProvider.get());
    }
}
