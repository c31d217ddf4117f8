/*
 * Holds the MvRx state for a Wi-Fi dashboard: the Wi-Fi info passed in as arguments, three async
 * requests for logs and user counts, and the plain values kept beside them. showLoading starts
 * true and update starts false.
 */
package com.privovio.network.ui.wifi.dashboard

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.JsonResult
import com.privovio.data.models.log.LogEntryData
import com.privovio.data.models.network.NetworkArguments
import com.privovio.data.models.network.NetworkChannelCount
import com.privovio.data.models.network.WifiInfo

data class WiFiDashboardViewState(
    val wifiInfo: WifiInfo? = null,
    val logRequest: Async<List<LogEntryData>> = Uninitialized,
    val logCountRequest: Async<List<LogEntryData>> = Uninitialized,
    val usersCountRequest: Async<JsonResult<List<NetworkChannelCount>>> = Uninitialized,
    val logsCount: List<LogEntryData> = emptyList(),
    val logs : List<LogEntryData> = emptyList(),
    val logsNum: Int = 0,
    val logRange: Int = 0,
    val usersCount: Int = 0,
    val showLoading: Boolean = true,
    val update: Boolean = false
): MvRxState {
    /**
     * MvRx builds the first state from the screen's arguments through this constructor, so only
     * wifiInfo is set and every other field keeps its default.
     */
    constructor(args: NetworkArguments) : this(
        wifiInfo = args.info,
    )
}
