/*
 * Builds a HostDeviceDetailViewModel from a view state, pulling a DashboardRepository from the
 * injected provider on each create call.
 */
package com.ui.android.ui.dashboard.hostdevicedetail;

import com.ui.android.api.DashboardRepository;

public final class HostDeviceControllerModelFactory implements HostDeviceDetailViewModel.ViewModelFactory {
    /**
     * A provider rather than an instance, so the repository is fetched at create time. Whether
     * repeated get calls return one instance depends on the provider.
     */
    private final javax.inject.Provider<DashboardRepository> controllerProvider;

    public HostDeviceControllerModelFactory(javax.inject.Provider<DashboardRepository> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public HostDeviceDetailViewModel create(HostDeviceDetailViewState state) {
        return new HostDeviceDetailViewModel(state, controllerProvider.get());
    }
}
