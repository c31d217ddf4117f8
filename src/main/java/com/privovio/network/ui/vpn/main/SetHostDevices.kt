/*
 * Puts the host-device Async into hostDeviceRequest, which loadHostDevices checks so that it does
 * not start a new load while the slot is Loading.
 */
package com.privovio.network.ui.vpn.main

import com.airbnb.mvrx.Async
import com.privovio.data.models.device.HostDeviceParam

object SetHostDevices : Function2<VpnMainViewState, Async<MutableList<HostDeviceParam>>, VpnMainViewState> {
    override fun invoke(
        state: VpnMainViewState,
        it: Async<MutableList<HostDeviceParam>>
    ): VpnMainViewState {
        return state.copy(hostDeviceRequest = it)
    }
}
