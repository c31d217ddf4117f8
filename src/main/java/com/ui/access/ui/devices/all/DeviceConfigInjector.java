/*
 * Writes an AllDevicesNavigator into an AllDevicesFragment's navigator field.
 */
package com.ui.access.ui.devices.all;

public final class DeviceConfigInjector {

    public static void injectDataSource(AllDevicesFragment target, AllDevicesNavigator dataSource) {
        target.navigator = dataSource;
    }
}
