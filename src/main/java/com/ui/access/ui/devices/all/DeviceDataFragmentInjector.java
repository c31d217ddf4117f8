/*
 * Writes an AllDevicesNavigator into an OfflineDevicesFragment's delegate field.
 */
package com.ui.access.ui.devices.all;

public final class DeviceDataFragmentInjector {

    public static void injectDataSource(OfflineDevicesFragment target, AllDevicesNavigator dataSource) {
        target.delegate = dataSource;
    }
}
