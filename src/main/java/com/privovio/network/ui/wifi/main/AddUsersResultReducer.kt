/*
 * Reducer that stores a block request's progress and the count of newly added workers, and resets
 * the department count to zero.
 */
package com.privovio.network.ui.wifi.main

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult

class AddUsersResultReducer(
    private val count: Int
) : Function2<AccessWifiViewState, Async<JsonResult<String>>, AccessWifiViewState> {
    override fun invoke(
        state: AccessWifiViewState,
        request: Async<JsonResult<String>>
    ): AccessWifiViewState {
        return state.copy(
            blockUsersRequest = request,
            addUserCount = count,
            addGroupCount = 0
        )
    }
}
