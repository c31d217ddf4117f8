/*
 * Holds the MvRx state for an IoT device list screen. The wifi id and status come from
 * IotDevicesArg, while the loaded devices and their request start empty.
 */
package com.privovio.network.ui.wifi.iot.general.devices

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.network.repository.models.IotDevice

data class IotViewState(
    val wifiId: String,
    val status: List<Int>?,
    val iotDevices: List<IotDevice> = emptyList(),
    val iotDevicesRequest: Async<List<IotDevice>> = Uninitialized,
    val showLoading: Boolean = false
) : MvRxState {
    constructor(args: IotDevicesArg) : this(args.id, args.status)
}
