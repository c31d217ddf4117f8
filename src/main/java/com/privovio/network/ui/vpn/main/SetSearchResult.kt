/*
 * Stores the search Async in searchRequest and its value in usersSearch, which becomes an empty
 * list whenever the Async holds no value.
 */
package com.privovio.network.ui.vpn.main

import com.airbnb.mvrx.Async
import com.privovio.data.models.network.VpnUser

object SetSearchResult : Function2<VpnMainViewState, Async<List<VpnUser>>, VpnMainViewState> {
    override fun invoke(
        state: VpnMainViewState,
        it: Async<List<VpnUser>>
    ): VpnMainViewState = state.copy(
        searchRequest = it,
        usersSearch = it() ?: emptyList()
    )
}
