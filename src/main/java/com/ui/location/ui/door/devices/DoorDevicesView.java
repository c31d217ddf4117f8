/*
 * The contract the presenter drives, with one call per load outcome. showDevices also passes
 * whether the UAH and UUM-AGENT entries both reported online.
 */
package com.ui.location.ui.door.devices;

import com.privovio.data.models.device.DeviceInfo;

import java.util.List;

import app.resources.LifecycleMarker;

public interface DoorDevicesView extends LifecycleMarker {

    void showLoading();

    void showError();

    void showEmpty();

    void showNetworkError();

    void showDevices(List<DeviceInfo> devices, boolean isAgentOnline);
}
