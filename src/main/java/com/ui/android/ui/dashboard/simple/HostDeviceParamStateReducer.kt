/*
 * Appends one host device to a new hostDevices list and flips update; applying it twice with the
 * same param adds a duplicate entry.
 */
package com.ui.android.ui.dashboard.simple

import com.privovio.data.models.device.HostDeviceParam

class HostDeviceParamStateReducer(private val param: HostDeviceParam) :
    (DashboardViewState) -> DashboardViewState {

    override fun invoke(state: DashboardViewState): DashboardViewState {
        val list = state.hostDevices + param
        return state.copy(hostDevices = list, update = !state.update)
    }
}
