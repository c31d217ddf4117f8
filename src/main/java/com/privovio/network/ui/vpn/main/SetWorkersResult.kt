/*
 * Stores the user-load Async in usersRequest, where loadUsers treats Loading as a load already
 * running and returns early.
 */
package com.privovio.network.ui.vpn.main

import app.data.resource.Resource
import com.airbnb.mvrx.Async
import com.privovio.data.models.network.VpnUser

object SetWorkersResult : Function2<VpnMainViewState, Async<Resource<List<VpnUser>>>, VpnMainViewState> {
    override fun invoke(
        state: VpnMainViewState,
        it: Async<Resource<List<VpnUser>>>
    ): VpnMainViewState {
        return state.copy(usersRequest = it)
    }
}
