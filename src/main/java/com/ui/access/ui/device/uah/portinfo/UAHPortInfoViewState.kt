/*
 * Immutable MvRx state for the port info screen, holding the ids, port name and hub version it was
 * opened with, plus the restart flag and the request progress.
 */
package com.ui.access.ui.device.uah.portinfo

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.DeviceConfigExtras

/**
 * Starts with showRestart false and restartRequest Uninitialized until the view model fills them in.
 */
data class UAHPortInfoViewState(
    val extras: DeviceConfigExtras?,
    val deviceId: String,
    val locationId: String,
    val portName: String,
    val hubVersion: String,
    val controllerId: String,
    val showRestart: Boolean = false,
    val restartRequest: Async<JsonResult<String>> = Uninitialized,
) : MvRxState {
    /**
     * Lets MvRx build the first state from UAHPortInfoArguments by copying six fields in
     * declaration order.
     */
    constructor(args: UAHPortInfoArguments) : this(
        args.extras,
        args.deviceId,
        args.locationId,
        args.portName,
        args.hubVersion,
        args.controllerId,
    )
}
