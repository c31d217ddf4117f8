package com.ui.android.ui.dashboard.hostdevice.controller;

public final class HostDeviceControllerInjector {
    /**
     * Only sets viewModelFactory on the fragment, replacing any earlier value.
     */
    public static void injectFactory(DashboardSectionFragment _fragment, HostDeviceControllerViewModel.ViewModelFactory _factory) {
        _fragment.viewModelFactory = _factory;
    }
}
