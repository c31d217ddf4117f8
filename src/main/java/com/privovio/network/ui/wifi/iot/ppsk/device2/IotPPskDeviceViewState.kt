/*
 * Holds the screen's ids, the loaded device, the Async status of the fetch and of the update, and
 * a flag toggled on each successful update.
 */
package com.privovio.network.ui.wifi.iot.ppsk.device2

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.network.repository.models.IotPPskDeviceBean

data class IotPPskDeviceViewState(
    val wifiId: String?,
    val keyId: String?,
    val iotPPskDeviceInfo: IotPPskDeviceBean? = null,
    val iotPPskDeviceInfoRequest: Async<Boolean> = Uninitialized,
    val updateDeviceInfoRequest: Async<JsonResult<Any>> = Uninitialized,
    val update: Boolean = false
) : MvRxState {

    /**
     * A device given in the arguments fills iotPPskDeviceInfo, so the view model skips its initial
     * fetch.
     */
    constructor(args: IotPPskDeviceArgs) : this(
        wifiId = args.wifiId,
        keyId = args.keyId,
        iotPPskDeviceInfo = args.device
    )

}
