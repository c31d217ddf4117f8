/*
 * Holds what the search screen renders: the channel, its tab-filtered users and the current search
 * hits. It also keeps one Async per request kind, which lets each action ignore calls while it is
 * Loading, plus the count from the last delete and which tab is shown.
 */
package com.privovio.network.ui.wifi.search

import app.data.resource.Resource
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.network.NetworkUsersArguments
import com.privovio.data.models.network.WifiInfo
import com.privovio.data.models.network.WifiUser

data class WifiUserSearchViewState(
    val wifiInfo: WifiInfo? = null,
    val users: List<WifiUser> = emptyList(),
    val usersSearch: List<WifiUser> = emptyList(),
    val searchRequest: Async<List<WifiUser>> = Uninitialized,
    val updateChannelRequest: Async<JsonResult<String>> = Uninitialized,
    val usersRequest: Async<Resource<List<WifiUser>>> = Uninitialized,
    val deleteUsersRequest: Async<JsonResult<String>> = Uninitialized,
    val addUserCount: Int = 0,
    val isBlockTab: Boolean = false
) : MvRxState {
    /**
     * Seeds the state from navigation arguments. The users passed in are shown until a reload
     * replaces them, and every request field starts Uninitialized.
     */
    constructor(args: NetworkUsersArguments) : this(
        wifiInfo = args.wifiInfo,
        users = args.wifiUsers,
        isBlockTab = args.isBlockTab
    )
}
