/*
 * Holds the immutable state of the host device detail screen. It keeps the device param, its name
 * and the latest firmware data, and tracks each repository request as an Async value that starts
 * Uninitialized.
 */
package com.ui.android.ui.dashboard.hostdevicedetail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.device.HostDeviceParamArguments
import com.privovio.data.models.device.HostDeviceUpgrade
import com.privovio.data.models.device.HostDeviceVersion

data class HostDeviceDetailViewState(
    val param: HostDeviceParam? = null,
    val name: String? = null,
    val updateVersion: String? = null,
    val versionInfo:HostDeviceVersion? = null,
    val getVersionRequest: Async<JsonResult<HostDeviceUpgrade>> = Uninitialized,
    val upgradeRequest: Async<JsonResult<MutableList<HostDeviceUpgrade>>> = Uninitialized,
    val deleteRequest: Async<JsonResult<Any>> = Uninitialized,
    val putServiceRequest: Async<JsonResult<String>> = Uninitialized,
    val update: Boolean = false
):MvRxState {
    /**
     * Builds the first state from the screen arguments, keeping the param and taking the name from
     * its device.
     */
    constructor(args: HostDeviceParamArguments) : this(
        param = args.param,
        name = args.param.device.name
    )
}
