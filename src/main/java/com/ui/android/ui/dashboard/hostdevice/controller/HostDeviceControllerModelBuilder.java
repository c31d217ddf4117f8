/*
 * Chained setters a caller uses to give a controller row its bean, text id and icon resource
 * before adding it.
 */
package com.ui.android.ui.dashboard.hostdevice.controller;

import com.privovio.data.models.device.ControllerBean;

public interface HostDeviceControllerModelBuilder {
    HostDeviceControllerModelBuilder controllerBean(ControllerBean model_);

    HostDeviceControllerModelBuilder setIdText(CharSequence keys);

    HostDeviceControllerModelBuilder setIconRes(int iconRes);
}
