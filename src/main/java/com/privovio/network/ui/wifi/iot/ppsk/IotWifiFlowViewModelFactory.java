/*
 * Builds IotPPskViewModel instances from an IotPPskViewState, taking a WifiVpnRepository and a
 * Context from their providers at each call; create casts the generic MvRxState and delegates to
 * createViewModel.
 */
package com.privovio.network.ui.wifi.iot.ppsk;

import android.content.Context;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.network.api.WifiVpnRepository;

import javax.inject.Provider;

public final class IotWifiFlowViewModelFactory implements StateViewModelCreator {

    private final Provider<WifiVpnRepository> repositoryProvider;

    private final Provider<Context> contextProvider;

    public IotWifiFlowViewModelFactory(Provider<WifiVpnRepository> repositoryProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public BaseViewModel create(MvRxState s) {
        // Any state other than IotPPskViewState throws ClassCastException here.
        return createViewModel((IotPPskViewState) s);
    }

    public IotPPskViewModel createViewModel(IotPPskViewState state) {
        // Arguments go in the order state, repository, context, matching the view model
        // constructor.
        return new IotPPskViewModel(state, repositoryProvider.get(), contextProvider.get());
    }

}
