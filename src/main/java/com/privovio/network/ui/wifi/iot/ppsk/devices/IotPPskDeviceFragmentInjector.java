/*
 * Sets the fragment's controller field from the injected IotPPskDeviceController and does nothing
 * else.
 */
package com.privovio.network.ui.wifi.iot.ppsk.devices;

public final class IotPPskDeviceFragmentInjector {
    public static void injectController(IotPPskDeviceFragment instance, IotPPskDeviceController controller) {
        instance.controller = controller;
    }
}
