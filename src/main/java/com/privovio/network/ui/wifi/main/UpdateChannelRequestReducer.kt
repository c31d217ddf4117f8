/*
 * Reducer that records the latest status of a channel update request and leaves every other state
 * field unchanged.
 */
package com.privovio.network.ui.wifi.main

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult

object UpdateChannelRequestReducer : (AccessWifiViewState, Async<JsonResult<String>>) -> AccessWifiViewState {

    override fun invoke(state: AccessWifiViewState, request: Async<JsonResult<String>>): AccessWifiViewState {
        return state.copy(updateChannelRequest = request)
    }

}
