/*
 * Implements WifiMainViewModel.Factory by pairing the given AccessWifiViewState with a repository
 * taken from the provider, producing a new WifiMainViewModel on each call.
 */
package com.privovio.network.ui.wifi.main;

import com.privovio.network.api.WifiVpnRepository;

import javax.inject.Provider;

public final class WifiMainViewModelFactory implements WifiMainViewModel.Factory {
    private final Provider<WifiVpnRepository> repository;

    public WifiMainViewModelFactory(Provider<WifiVpnRepository> repository) {
        this.repository = repository;
    }

    @Override
    public WifiMainViewModel create(AccessWifiViewState state) {
        return new WifiMainViewModel(state, repository.get());
    }
}
