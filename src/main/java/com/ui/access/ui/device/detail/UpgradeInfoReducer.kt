/*
 * Reducer for the upgrade-info request. It always records the Async in upgradeRequest and changes
 * the device only when every check below passes.
 */
package com.ui.access.ui.device.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.DeviceUpgradeInfo

internal object UpgradeInfoReducer :
    Function2<DetailState, Async<JsonResult<List<DeviceUpgradeInfo>>>, DetailState> {
    /**
     * Stores the upgrade request; on success, copies the first upgrade's firmware into the device.
     */
    override fun invoke(
        state: DetailState,
        it: Async<JsonResult<List<DeviceUpgradeInfo>>>
    ): DetailState {
        // Any stage other than Success carries no usable list, so only the request is stored.
        if (it !is Success) {
            return state.copy(upgradeRequest = it)
        }
        // A null or empty data list, or a first entry without firmware, gives false; for example,
        // data = [] leaves the device's firmware as it was.
        val hasUpgrade = it().data?.firstOrNull()?.firmware != null
        if (hasUpgrade.not()) {
            return state.copy(upgradeRequest = it)
        }
        // With no device loaded there is nothing to copy the firmware into.
        val device = state.device ?: return state.copy(upgradeRequest = it)
        return state.copy(
            device = device.copy(firmware = it().data?.firstOrNull()?.firmware),
            upgradeRequest = it
        )

    }
}
