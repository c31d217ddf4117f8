/*
 * Holds the immutable MvRx state for a VPN dashboard screen: the selected VPN, log and count
 * request progress, loaded logs and counters, and loading flags.
 */
package com.privovio.network.ui.vpn.dashboard

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.log.LogEntryData
import com.privovio.data.models.network.NetworkVpnArguments
import com.privovio.data.models.network.VpnBean

/**
 * Every field has a default, so a fresh state starts with both requests Uninitialized, empty
 * lists, zero counts and showLoading true.
 */
data class VpnDashboardViewState(
    val vpnBean: VpnBean? = null,
    val logRequest: Async<Boolean> = Uninitialized,
    val logCountRequest: Async<List<LogEntryData>> = Uninitialized,
    val logsCount: List<LogEntryData> = emptyList(),
    val logs: List<LogEntryData> = emptyList(),
    val logsNum: Int = 0,
    val logRange: Int = 0,
    val usersCount: Int = 0,
    val showLoading: Boolean = true,
    val update: Boolean = false,
): MvRxState {
    /**
     * MvRx uses this constructor to build the initial state from navigation arguments; only
     * args.info is copied into vpnBean.
     */
    constructor(args: NetworkVpnArguments) : this(vpnBean = args.info)
}
