/*
 * Creates an AssignedWifiViewModel from an initial state and a WifiVpnRepository taken from a
 * Provider.
 */
package com.privovio.network.ui.wifi.main.assigned;

import com.privovio.network.api.WifiVpnRepository;
import javax.inject.Provider;

public final class WifiMainPresenterFactory implements AssignedWifiViewModel.ViewModelFactory {
    private final Provider<WifiVpnRepository> presenterProvider;

    public WifiMainPresenterFactory(Provider<WifiVpnRepository> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }


    @Override
    public AssignedWifiViewModel create(AssignedWifiViewState initialState) {
        // The provider is read on each create call, not once when the factory is built.
        return new AssignedWifiViewModel(initialState, presenterProvider.get());
    }


}
