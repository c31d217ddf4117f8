/*
 * Builds a HostDeviceAdminViewModel for a given AdminViewState. It pulls a repository and a
 * context from their providers on every create call, so the providers decide whether those
 * instances are shared.
 */
package com.ui.android.ui.dashboard.hostdevice.admin;

import android.content.Context;
import com.ui.android.api.DashboardRepository;
import javax.inject.Provider;

public final class AdminPresenterFactory implements HostDeviceAdminViewModel.Factory {
    private final Provider<DashboardRepository> repositoryProvider;
    private final Provider<Context> contextProvider;

    public AdminPresenterFactory(Provider<DashboardRepository> repository, Provider<Context> context) {
        this.repositoryProvider = repository;
        this.contextProvider = context;
    }

    public HostDeviceAdminViewModel create(AdminViewState state) {
        return new HostDeviceAdminViewModel(state, (DashboardRepository)this.repositoryProvider.get(), (Context)this.contextProvider.get());
    }
}
