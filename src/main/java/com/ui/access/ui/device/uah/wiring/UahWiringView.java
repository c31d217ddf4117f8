/*
 * Rendering callbacks for the wiring screen: the device name, the wire list with a flag for hiding
 * its action, an unsupported notice, and showing and hiding progress.
 */
package com.ui.access.ui.device.uah.wiring;

import com.privovio.data.models.device.DeviceConfig;

import java.util.List;

import app.resources.LifecycleMarker;

public interface UahWiringView extends LifecycleMarker {
    void showDeviceName(String deviceName);

    void showWires(String deviceName, List<DeviceConfig> wiringConfigs, boolean hideAction);

    void showUnsupported();

    void showProgress();

    void hideLoading();
}
