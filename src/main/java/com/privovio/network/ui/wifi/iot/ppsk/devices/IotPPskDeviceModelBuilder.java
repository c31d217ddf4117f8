/*
 * Chainable setup calls for a device row; each sets one property and returns the builder, so the
 * device, id and click callback can be set in a single chain.
 */
package com.privovio.network.ui.wifi.iot.ppsk.devices;

import com.privovio.network.repository.models.IotDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IotPPskDeviceModelBuilder {
    IotPPskDeviceModelBuilder device(IotDevice iotDevice);
    IotPPskDeviceModelBuilder id(CharSequence charSequence);
    IotPPskDeviceModelBuilder clickListener(Function0<Unit> function0);
}
