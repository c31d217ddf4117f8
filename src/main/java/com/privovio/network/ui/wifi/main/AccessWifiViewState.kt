/*
 * Immutable MvRx screen state for one wifi network's access settings. It holds the network, its
 * default, VIP and block channels, the status of each async request, and the user lists derived
 * from the last fetch. Reducers such as UpdateChannelRequestReducer and UsersUpdateReducer build
 * new states through copy, so each change produces a new instance. showLoading and the add
 * counters start at false, 0 and an empty string.
 */
package com.privovio.network.ui.wifi.main

import app.data.resource.Resource
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.network.ChannelInfo
import com.privovio.data.models.network.NetworkArguments
import com.privovio.data.models.network.WifiInfo
import com.privovio.data.models.network.WifiUser

/**
 * update carries no data of its own; UsersUpdateReducer flips it so a user refresh always produces
 * a state that differs from the previous one.
 */
data class AccessWifiViewState(val wifiInfo: WifiInfo? = null,
                               val defaultChannel: ChannelInfo = ChannelInfo(),
                               val vipChannel: ChannelInfo = ChannelInfo(),
                               val blockChannel: ChannelInfo = ChannelInfo(),
                               val usersRequest: Async<Resource<List<WifiUser>>> = Uninitialized,
                               val updateChannelRequest: Async<JsonResult<String>> = Uninitialized,
                               val addUsersToChannelRequest: Async<JsonResult<String>> = Uninitialized,
                               val deleteUsersRequest: Async<JsonResult<String>> = Uninitialized,
                               val blockUsersRequest: Async<JsonResult<String>> = Uninitialized,
                               val allUsers: List<WifiUser> = listOf(),
                               val usersAssigned: List<WifiUser> = listOf(),
                               val usersBlocked: List<WifiUser> = listOf(),
                               val showLoading: Boolean = false,
                               val update: Boolean = false,
                               val addUserCount: Int = 0,
                               val addGroupCount: Int = 0,
                               val addUserChannel: String = "") : MvRxState {

    /**
     * MvRx builds the initial state from the screen arguments through this constructor, taking
     * only args.info and defaulting everything else.
     */
    constructor(args: NetworkArguments) : this(args.info)

}
