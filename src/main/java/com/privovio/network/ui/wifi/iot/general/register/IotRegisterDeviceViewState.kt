/*
 * Holds the register screen state built from IdArgs: the id, the submit request's progress and
 * whether the last submit succeeded.
 */
package com.privovio.network.ui.wifi.iot.general.register

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import app.args.IdArgs

data class IotRegisterDeviceViewState(
    val id: String,
    val submitRequest: Async<Unit> = Uninitialized,
    val isSuccess: Boolean = false
) : MvRxState {
    constructor(args: IdArgs) : this(args.id)
}
