/*
 * Assigns the ErrorToaster to WiringActivity's package-private field, which showUnsupported later
 * uses to show its toast.
 */
package com.ui.access.ui.device.uah.wiring;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class UahWiringActivityInjector {
    public static void injectMessageHandler(WiringActivity instance, ErrorToaster messageHandler) {
        instance.messageHandler = messageHandler;
    }
}
