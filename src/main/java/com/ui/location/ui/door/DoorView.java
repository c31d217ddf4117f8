/*
 * Contract that DoorPresenter drives: showLoading first, then showDoorTabs once device loading
 * succeeds or fails.
 */
package com.ui.location.ui.door;

import app.resources.LifecycleMarker;

import com.privovio.data.models.device.DeviceInfo;

import java.util.ArrayList;

public interface DoorView extends LifecycleMarker {
    void showDoorTabs(boolean existUda,boolean uahConfiguredOk,String currentControllerId,ArrayList<DeviceInfo> models);
    void showLoading();
}
