/*
 * Reducer that stores an add-to-channel request's progress in the view state, along with the
 * counts of added workers and departments.
 */
package com.privovio.network.ui.wifi.main

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult

class AddDepartmentsResultReducer(
    private val userCount: Int,
    private val groupCount: Int,
    private val state: AccessWifiViewState
) : Function2<AccessWifiViewState, Async<JsonResult<String>>, AccessWifiViewState> {

    override fun invoke(
        stateViewModel: AccessWifiViewState,
        request: Async<JsonResult<String>>
    ): AccessWifiViewState {
        // addUserChannel is read from the snapshot passed to the constructor, not from
        // stateViewModel, which is the state current when the request updates.
        return stateViewModel.copy(
            addUsersToChannelRequest = request,
            addUserCount = userCount,
            addGroupCount = groupCount,
            addUserChannel = state.defaultChannel.name
        )
    }
}
