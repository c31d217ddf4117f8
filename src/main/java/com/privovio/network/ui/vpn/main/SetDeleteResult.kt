/*
 * Reducer that stores the delete request's Async in updateUsersRequest, the same slot that
 * SetSaveResult writes.
 */
package com.privovio.network.ui.vpn.main

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult

object SetDeleteResult: Function2<VpnMainViewState, Async<JsonResult<Void>>, VpnMainViewState> {
    override fun invoke(state: VpnMainViewState, it: Async<JsonResult<Void>>): VpnMainViewState {
        return state.copy(updateUsersRequest = it)
    }
}
