/*
 * Holds the immutable state of the PPSK screen: the Wi-Fi id, the loaded info and device, and the
 * Async status of each request. The view model's guards read these to skip a call while the same
 * request is Loading.
 */
package com.privovio.network.ui.wifi.iot.ppsk

import app.args.IdArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.network.repository.models.IotPPskDeviceBean
import com.privovio.network.repository.models.IotPPskInfoBean
import com.privovio.network.repository.models.IotWifi

data class IotPPskViewState(
    val iotWiFiId: String? = null,
    val iotPPskInfo: IotPPskInfoBean? = null,
    val iotPPskDeviceInfo: IotPPskDeviceBean? = null,

    val iotWiFisRequest: Async<JsonPageResult<List<IotWifi>>> = Uninitialized,
    val iotPPskInfoRequest: Async<JsonResult<IotPPskInfoBean>> = Uninitialized,
    val iotPPskDeviceInfoRequest: Async<JsonResult<IotPPskDeviceBean>> = Uninitialized,

    val showLoading: Boolean = false,
    val update: Boolean = false,
) : MvRxState {
    /**
     * Building state from IdArgs sets the id before the view model's init loads info.
     */
    constructor(args: IdArgs) : this(
        iotWiFiId = args.id
    )
}
