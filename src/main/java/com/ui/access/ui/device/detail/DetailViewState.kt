/*
 * Holds the state of one device's detail screen. It keeps the loaded device, a loading flag and
 * one Async status for each network action, and each status starts Uninitialized.
 */
package com.ui.access.ui.device.detail

import app.args.DeviceDetailArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.DeviceUpgradeInfo

/**
 * Only id and isAgentOnline lack defaults, so every other field has to be filled in later by
 * copying the state.
 */
data class DetailViewState(
    val id: String,
    val isAgentOnline: Boolean,
    val device: DeviceDetail? = null,
    val deviceRequest: Async<DeviceDetail> = Uninitialized,
    val showLoading: Boolean = false,
    val updateNameRequest: Async<JsonResult<Void>> = Uninitialized,
    val updateConfigRequest: Async<JsonResult<Void>> = Uninitialized,
    val rebootRequest: Async<Unit> = Uninitialized,
    val upgradeRequest: Async<JsonResult<List<DeviceUpgradeInfo>>> = Uninitialized,
    val forgotRequest: Async<JsonResult<List<String>>> = Uninitialized,

    val remoteUnlockRequest: Async<Unit> = Uninitialized,


    ) : MvRxState {
    /**
     * Builds the starting state from DeviceDetailArgs using only id and isAgentOnline, so device
     * is null and all requests are Uninitialized.
     */
    constructor(args: DeviceDetailArgs) : this(args.id, args.isAgentOnline)

}
