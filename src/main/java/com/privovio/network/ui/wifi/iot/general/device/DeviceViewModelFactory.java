/*
 * Creates IotDeviceViewModel instances from an IotDeviceViewState, pulling a Context and a
 * WifiVpnRepository from their providers on each call, so neither is fetched when the factory
 * itself is constructed.
 */
package com.privovio.network.ui.wifi.iot.general.device;

import android.content.Context;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.network.api.WifiVpnRepository;

import javax.inject.Provider;

public final class DeviceViewModelFactory implements StateViewModelCreator {

    private final Provider<Context> contextProvider;

    private final Provider<WifiVpnRepository> repositoryProvider;

    public DeviceViewModelFactory(Provider<Context> contextProvider, Provider<WifiVpnRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BaseViewModel create(MvRxState s) {
        // The cast throws ClassCastException if a state of another type is passed.
        return createViewModel((IotDeviceViewState) s);
    }

    public IotDeviceViewModel createViewModel(IotDeviceViewState state) {
        // Constructor order here is state, context, repository, unlike the register factory, which
        // passes the repository first.
        return new IotDeviceViewModel(state, contextProvider.get(), repositoryProvider.get());
    }
}
