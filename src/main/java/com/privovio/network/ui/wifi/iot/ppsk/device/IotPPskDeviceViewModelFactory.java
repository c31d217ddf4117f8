/*
 * Creates PpskDeviceViewModel instances through the generic StateViewModelCreator entry point.
 * create narrows the incoming MvRxState to IotDeviceViewState and delegates to createViewModel.
 * createViewModel takes a context and a repository from the stored providers on every call, so
 * each view model gets whatever the providers return at that moment.
 */
package com.privovio.network.ui.wifi.iot.ppsk.device;

import android.content.Context;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.network.api.WifiVpnRepository;
import com.privovio.network.ui.wifi.iot.general.device.IotDeviceViewState;

import javax.inject.Provider;

public final class IotPPskDeviceViewModelFactory implements StateViewModelCreator {
    private final Provider<Context> contextProvider;
    private final Provider<WifiVpnRepository> repositoryProvider;

    public IotPPskDeviceViewModelFactory(Provider<Context> contextProvider, Provider<WifiVpnRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BaseViewModel create(MvRxState state) {
        // A state of any type other than IotDeviceViewState fails here with a ClassCastException
        // before any view model is built.
        return createViewModel((IotDeviceViewState) state);
    }

    public PpskDeviceViewModel createViewModel(IotDeviceViewState state) {
        return new PpskDeviceViewModel(state, contextProvider.get(), repositoryProvider.get());
    }
}
