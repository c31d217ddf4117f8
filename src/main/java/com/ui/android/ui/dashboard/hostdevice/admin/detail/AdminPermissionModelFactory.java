/*
 * Assisted factory for HostDeviceAdminDetailViewModel. It holds providers for the repository and
 * the Context, and fetches both only when create is called, pairing them with the state passed in.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.detail;

import android.content.Context;

import com.ui.android.api.DashboardRepository;

import javax.inject.Provider;

public final class AdminPermissionModelFactory implements HostDeviceAdminDetailViewModel.HostDeviceAdminDetailViewModelAssistedFactory {
    private final Provider<Context> context;
    private final Provider<DashboardRepository> dashboardRepository;

    public AdminPermissionModelFactory(Provider<DashboardRepository> provider, Provider<Context> provider2) {
        this.dashboardRepository = provider;
        this.context = provider2;
    }

    @Override
    public HostDeviceAdminDetailViewModel create(AdminDetailViewState hostDeviceAdminDetailState) {
        // Both providers are asked each time create runs, so every view model gets whatever they
        // return at that moment.
        return new HostDeviceAdminDetailViewModel(hostDeviceAdminDetailState, this.dashboardRepository.get(), this.context.get());
    }
}
