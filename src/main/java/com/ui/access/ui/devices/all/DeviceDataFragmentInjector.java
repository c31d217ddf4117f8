package com.ui.access.ui.devices.all;

public final class DeviceDataFragmentInjector {

    /**
     * Assigns the delegate field on the second fragment.
     */
    public static void injectDataSource(AllDevicesFragment2 target, AllDevicesNavigator dataSource) {
        target.delegate = dataSource;
    }
}
