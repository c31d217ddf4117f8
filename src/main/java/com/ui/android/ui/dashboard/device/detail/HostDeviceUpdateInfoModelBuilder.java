/*
 * Chained setters for a progress row; setVersionValue keeps the ...Value suffix that the others
 * drop, and each call returns the builder.
 */
package com.ui.android.ui.dashboard.device.detail;

public interface HostDeviceUpdateInfoModelBuilder {
    HostDeviceUpdateInfoModelBuilder setValueRes(int value);

    HostDeviceUpdateInfoModelBuilder setShowUpdating(Boolean value);

    HostDeviceUpdateInfoModelBuilder setIdText(CharSequence keys);

    HostDeviceUpdateInfoModelBuilder setKey(String key);

    HostDeviceUpdateInfoModelBuilder setValue(String value);

    HostDeviceUpdateInfoModelBuilder setVersionValue(String value);
}
