package com.privovio.network.ui.vpn.main

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult

/**
 * Writes updateVpnRequest, which is a separate slot from the user update requests.
 */
object SetRenameResult : Function2<VpnMainViewState, Async<JsonResult<Void>>, VpnMainViewState> {
    override fun invoke(state: VpnMainViewState, it: Async<JsonResult<Void>>): VpnMainViewState =
        state.copy(updateVpnRequest = it)
}
