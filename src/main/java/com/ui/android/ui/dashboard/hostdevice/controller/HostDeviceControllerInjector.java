package com.ui.android.ui.dashboard.hostdevice.controller;

public final class HostDeviceControllerInjector {
    /**
     * Only sets controllerFactory on the fragment, replacing any earlier value.
     */
    public static void injectFactory(DashboardSectionFragment _fragment, DashboardSectionViewModel.ViewModelFactory _factory) {
        _fragment.controllerFactory = _factory;
    }
}
