package com.ui.location.ui.door.live;

import app.resources.LifecycleMarker;

import com.privovio.data.models.device.DeviceInfo;

import java.util.List;

/**
 * Screen contract DoorLivePresenter drives: one of four states, the device list, and remote view
 * redraws.
 */
public interface DoorLiveView extends LifecycleMarker {

    void showLoading();

    void showError();

    void showNetworkError();

    void showEmpty();

    /**
     * filtered holds the UDA devices; devices holds the full list for the same door.
     */
    void showDevices(List<DeviceInfo> filtered, List<DeviceInfo> devices);

    void updateRemoteView();
}
