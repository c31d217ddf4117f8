/*
 * Records the Async progress of a host device list request in hostDeviceRequest; the hostDevices
 * list itself is set by HostDeviceListStateReducer.
 */
package com.ui.android.ui.dashboard.simple

import com.airbnb.mvrx.Async
import com.privovio.data.models.device.HostDeviceParam

object HostDeviceListAsyncReducer :
    (DashboardViewState, Async<List<HostDeviceParam>>) -> DashboardViewState {
    override fun invoke(
        state: DashboardViewState,
        listAsync: Async<List<HostDeviceParam>>
    ): DashboardViewState {
        return state.copy(hostDeviceRequest = listAsync)
    }
}
