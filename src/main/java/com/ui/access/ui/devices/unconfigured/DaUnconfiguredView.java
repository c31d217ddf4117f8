/*
 * Lists the display states the presenter switches between: loading, empty, a device list, and two
 * error screens.
 */
package com.ui.access.ui.devices.unconfigured;

import app.resources.LifecycleMarker;

import com.privovio.data.models.da.UnConfigureDevice;

import java.util.List;

/**
 * view for the unconfigured access devices
 */
public interface DaUnconfiguredView extends LifecycleMarker {

    void showServerError();

    void showEmpty();

    void showLoading();

    void showNetworkError();

    void showDevices(List<UnConfigureDevice> deviceList);
}
