/*
 * Creates a WifiUserSearchViewModel from an initial state and a WifiVpnRepository obtained from a
 * Provider.
 */
package com.privovio.network.ui.wifi.search;

import com.privovio.network.api.WifiVpnRepository;
import javax.inject.Provider;

public final class WifiSearchPresenterFactory implements WifiUserSearchViewModel.ViewModelFactory {
    private final Provider<WifiVpnRepository> presenterProvider;

    public WifiSearchPresenterFactory(Provider<WifiVpnRepository> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }


    @Override
    public WifiUserSearchViewModel createViewModel(WifiUserSearchViewState initialState) {
        // The provider is read on each call, when the view model is made, not when the factory is
        // built.
        return new WifiUserSearchViewModel(initialState, presenterProvider.get());
    }


}
