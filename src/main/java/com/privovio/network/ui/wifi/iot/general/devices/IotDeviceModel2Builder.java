/*
 * Setter contract for building an IotDeviceModel2: each setter returns the builder so calls chain,
 * covering the row's key, device and click callback.
 */
package com.privovio.network.ui.wifi.iot.general.devices;

import com.privovio.network.repository.models.IotDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface for {@link IotDeviceModel2}
 */
public interface IotDeviceModel2Builder {

    // region Setters
    IotDeviceModel2Builder setKey(CharSequence key);
    IotDeviceModel2Builder setDevice(IotDevice device);
    IotDeviceModel2Builder setClickListener(Function0<Unit> clickListener);
    // endregion
}
