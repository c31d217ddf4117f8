/*
 * Sets the IotDeviceController an IotDeviceFragment uses by assigning its controller field
 * directly.
 */
package com.privovio.network.ui.wifi.iot.general.devices;

public final class IotDeviceInjector {

    public static void injectController(IotDeviceFragment instance, IotDeviceController controller) {
        instance.controller = controller;
    }

}
