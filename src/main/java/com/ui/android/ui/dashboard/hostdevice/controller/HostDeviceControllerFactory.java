/*
 * Creates a HostDeviceControllerViewModel from the given view state. Each call makes a new
 * instance, with no other dependencies.
 */
package com.ui.android.ui.dashboard.hostdevice.controller;

public final class HostDeviceControllerFactory implements HostDeviceControllerViewModel.ViewModelFactory {
    @Override
    public HostDeviceControllerViewModel create(HostDeviceControllerViewState dependency) {
        return new HostDeviceControllerViewModel(dependency);
    }
}
