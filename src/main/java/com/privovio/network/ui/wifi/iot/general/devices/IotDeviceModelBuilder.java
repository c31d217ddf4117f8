package com.privovio.network.ui.wifi.iot.general.devices;

import com.privovio.network.repository.models.IotDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface for {@link IotDeviceModel2}
 */
public interface IotDeviceModelBuilder {

    // region Setters
    IotDeviceModelBuilder setKey(CharSequence key);
    /**
     * Setters return the builder so calls can be chained.
     */
    IotDeviceModelBuilder setDevice(IotDevice device);
    IotDeviceModelBuilder setClickListener(Function0<Unit> clickListener);
    // endregion
}
