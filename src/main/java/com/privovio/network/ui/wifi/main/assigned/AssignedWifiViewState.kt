/*
 * Per-tab state, built from navigation arguments through the secondary constructor. That
 * constructor fills only wifiInfo and isBlockTab. The other fields keep their defaults: an
 * Uninitialized request, an empty list and no spinner.
 */
package com.privovio.network.ui.wifi.main.assigned

import app.data.resource.Resource
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.network.NetworkArguments
import com.privovio.data.models.network.WifiInfo
import com.privovio.data.models.network.WifiUser

data class AssignedWifiViewState(
    val wifiInfo: WifiInfo? = null,
    val isBlockTab: Boolean = false,
    val usersRequest: Async<Resource<List<WifiUser>>> = Uninitialized,
    val users: List<WifiUser> = listOf(),
    val showLoading: Boolean = false
) : MvRxState {
    constructor(
        arg: NetworkArguments
    ) : this(wifiInfo = arg.info, isBlockTab = arg.isBlockTab)
}
