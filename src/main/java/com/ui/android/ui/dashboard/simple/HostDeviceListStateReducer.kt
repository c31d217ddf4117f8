/*
 * Replaces hostDevices with the given list and flips update, so each application yields a changed
 * state even when the list is equal.
 */
package com.ui.android.ui.dashboard.simple

import com.privovio.data.models.device.HostDeviceParam

class HostDeviceListStateReducer(private val list: List<HostDeviceParam>) :
    (DashboardViewState) -> DashboardViewState {

    override fun invoke(state: DashboardViewState): DashboardViewState {
        return state.copy(hostDevices = list, update = !state.update)
    }
}
