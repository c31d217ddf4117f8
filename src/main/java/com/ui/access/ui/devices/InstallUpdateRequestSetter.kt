/*
 * Reducer that stores an install-update request's async result in the devices state and leaves all
 * other fields unchanged.
 */
package com.ui.access.ui.devices

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.DeviceUpgradeInfo

internal object InstallUpdateRequestSetter : (DevicesViewState, Async<JsonResult<List<DeviceUpgradeInfo>>>) -> DevicesViewState {
    override fun invoke(
        state: DevicesViewState,
        request: Async<JsonResult<List<DeviceUpgradeInfo>>>
    ): DevicesViewState {
        // copy returns a new state, so the input stays unmodified.
        val copy = state.copy(
            installUpdateRequest = request
        )
        return copy
    }
}
