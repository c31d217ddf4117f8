/*
 * Holds the shown device plus one Async per action. Each starts Uninitialized, so no action reads
 * as Loading when the screen first opens.
 */
package com.privovio.network.ui.wifi.iot.general.device

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.network.repository.models.IotDevice

data class IotDeviceViewState(
        val iotDevice: IotDevice,
        val enableRequest: Async<Any> = Uninitialized,
        val deleteRequest: Async<Any> = Uninitialized,
        val approveRequest: Async<Any> = Uninitialized,
        val denyRequest: Async<Any> = Uninitialized,
        val updateNameRequest: Async<Any> = Uninitialized
) : MvRxState {
    /**
     * Lets the initial state be built from the screen arguments, taking only the device.
     */
    constructor(args: IotDeviceArgs) : this(iotDevice = args.iotDevice)
}
