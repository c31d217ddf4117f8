/*
 * Reducer with the same effect as InstallUpdateRequestSetter: it writes the given result into
 * installUpdateRequest.
 */
package com.ui.access.ui.devices

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.DeviceUpgradeInfo

/**
 * As an object, one stateless instance serves every call.
 */
internal object UpgradeInstallUpdateRequestSetter : (DevicesViewState, Async<JsonResult<List<DeviceUpgradeInfo>>>) -> DevicesViewState {
    override fun invoke(
        state: DevicesViewState,
        request: Async<JsonResult<List<DeviceUpgradeInfo>>>
    ): DevicesViewState {
        val copy = state.copy(
            installUpdateRequest = request
        )
        return copy
    }
}
