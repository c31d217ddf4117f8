package com.ui.android.ui.dashboard.hostdevice.controller;

/**
 * Has no state; each call returns a new view model wrapping the given state.
 */
public final class HostDeviceControllerFactory implements DashboardSectionViewModel.ViewModelFactory {
    @Override
    public DashboardSectionViewModel createItem(DashboardSectionViewState dependency) {
        return new DashboardSectionViewModel(dependency);
    }
}
