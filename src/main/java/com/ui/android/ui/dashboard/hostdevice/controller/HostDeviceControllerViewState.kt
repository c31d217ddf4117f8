/*
 * Holds the controllers to show; the secondary constructor lets MvRx build the initial state from
 * the fragment arguments.
 */
package com.ui.android.ui.dashboard.hostdevice.controller

import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.device.ControllerBean
import com.privovio.data.models.device.HostDeviceParamArguments

data class HostDeviceControllerViewState(
    val param: List<ControllerBean> = emptyList()
) : MvRxState {

    constructor(args: HostDeviceParamArguments) : this(args.param.controllers)
}
