/*
 * Screen state for selecting Wi-Fi users holds the passed-in user list and tab flag plus the
 * current search results and the status of the search request.
 */
package com.privovio.network.ui.wifi.select

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.network.NetworkUsersArguments
import com.privovio.data.models.network.WifiUser

data class SelectUserViewState(
    val wifiUsers: List<WifiUser> = emptyList(),
    val isBlockTab: Boolean = false,
    val searchWifiUsers: List<WifiUser> = emptyList(),
    val searchRequest: Async<List<WifiUser>> = Uninitialized
) : MvRxState {
    /**
     * Builds the first state from navigation arguments, so the search fields start empty and
     * Uninitialized.
     */
    constructor(args: NetworkUsersArguments) : this(
        args.wifiUsers,
        args.isBlockTab
    )
}
