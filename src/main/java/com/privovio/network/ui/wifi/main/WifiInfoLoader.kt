/*
 * Fetches the users of the current wifi network from a state snapshot and does nothing while a
 * users request is already Loading. It posts SetLoadingReducer, then maps the fetched users with
 * ChannelUsersMapper on rx schedulers.
 */
package com.privovio.network.ui.wifi.main

import app.core.base.rx.SchedulerTransformer
import com.airbnb.mvrx.Loading

class WifiInfoLoader(internal val viewModel: WifiMainViewModel, val update: Boolean) :
        (AccessWifiViewState) -> Unit {

    override fun invoke(state: AccessWifiViewState) {
        // A users request is already running
        if (state.usersRequest is Loading<*>) {
            return
        }
        viewModel.postStateUpdate(SetLoadingReducer(this))
        state.wifiInfo?.let { wifiInfo ->
            with(viewModel) {
                // execute reports each Async stage of this stream to SetWifiUsersReducer.
                networkRepository.getWifiUsers(wifiInfo.id)
                        .compose(SchedulerTransformer()).map(ChannelUsersMapper(wifiInfo, this@WifiInfoLoader))
                        .let { execute(it, SetWifiUsersReducer) }
            }
        }
    }
}
