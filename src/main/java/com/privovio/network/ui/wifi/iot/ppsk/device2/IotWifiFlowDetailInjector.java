/*
 * Gives an IotPPskDeviceFragment its ErrorToaster by writing the instance straight into the
 * fragment's appToast field.
 */
package com.privovio.network.ui.wifi.iot.ppsk.device2;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class IotWifiFlowDetailInjector {

    public static void injectAdapter(IotPPskDeviceFragment instance, ErrorToaster appToast) {
        instance.appToast = appToast;
    }
}
