/*
 * Stateless reducer, shared as a single object, that stores the user-list request's progress in
 * usersRequest and leaves all other fields unchanged.
 */
package com.privovio.network.ui.wifi.main

import app.data.resource.Resource
import com.airbnb.mvrx.Async
import com.privovio.data.models.network.WifiUser

object SetWifiUsersReducer : Function2<AccessWifiViewState, Async<Resource<List<WifiUser>>>,
    AccessWifiViewState> {
    override fun invoke(
        state: AccessWifiViewState,
        request: Async<Resource<List<WifiUser>>>
    ): AccessWifiViewState {
        return state.copy(usersRequest = request)
    }
}
