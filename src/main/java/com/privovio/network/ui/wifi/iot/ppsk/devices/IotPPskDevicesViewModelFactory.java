/*
 * Creates IotPPskDeviceViewModel instances through the generic StateViewModelCreator path. create
 * casts the incoming state to IotViewState and hands it to createViewModel. createViewModel takes
 * a repository from the provider for each new view model.
 */
package com.privovio.network.ui.wifi.iot.ppsk.devices;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.network.api.WifiVpnRepository;
import com.privovio.network.ui.wifi.iot.general.devices.IotViewState;

import javax.inject.Provider;

public final class IotPPskDevicesViewModelFactory implements StateViewModelCreator {
    private final Provider<WifiVpnRepository> repository;

    public IotPPskDevicesViewModelFactory(Provider<WifiVpnRepository> repository) {
        this.repository = repository;
    }

    @Override
    public BaseViewModel create(MvRxState state) {
        // A state of any other type fails here with a ClassCastException.
        return createViewModel((IotViewState) state);
    }

    public IotPPskDeviceViewModel createViewModel(IotViewState state) {
        return new IotPPskDeviceViewModel(state, repository.get());
    }
}
