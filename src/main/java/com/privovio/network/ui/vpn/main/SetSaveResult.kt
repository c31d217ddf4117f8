/*
 * Stores the save request's Async in updateUsersRequest, so saveUsers and deleteUsers share one
 * Loading guard.
 */
package com.privovio.network.ui.vpn.main

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult

object SetSaveResult : Function2<VpnMainViewState, Async<JsonResult<Void>>, VpnMainViewState> {
    override fun invoke(state: VpnMainViewState, it: Async<JsonResult<Void>>): VpnMainViewState {
        return state.copy(updateUsersRequest = it)
    }
}
