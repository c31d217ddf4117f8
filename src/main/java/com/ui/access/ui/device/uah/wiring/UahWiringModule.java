/*
 * Supplies the wiring screen's device id, device name and controller id from extras of the
 * activity's launch intent, and exposes the activity itself as the view. A missing extra yields
 * null, which the provide factories reject.
 */
package com.ui.access.ui.device.uah.wiring;

public class UahWiringModule {
    String provideDeviceId(WiringActivity activity) {
        return activity.getIntent().getStringExtra("EXTRA_DEVICE_ID");
    }

    String provideDeviceName(WiringActivity activity) {
        return activity.getIntent().getStringExtra("EXTRA_DEVICE_NAME");
    }

    String provideControllerId(WiringActivity activity) {
        return activity.getIntent().getStringExtra("EXTRA_CONTROLLER_ID");
    }

    UahWiringView provideView(WiringActivity activity) {
        return activity;
    }
}
