package com.privovio.network.ui.wifi.dashboard

import com.airbnb.mvrx.b
import com.airbnb.mvrx.i0
import com.airbnb.mvrx.n_2
import com.privovio.data.models.JsonResult
import com.privovio.data.models.log.LogEntryData
import com.privovio.data.models.network.NetworkArguments
import com.privovio.data.models.network.NetworkChannelCount
import com.privovio.data.models.network.WifiInfo

/**
 * Each list of log entries has its own request field, so a loading or failed load for one list
 * never affects the other.
 */
data class WiFiDashboardViewState(
    val wifiInfo: WifiInfo? = null,
    val logRequest: b<List<LogEntryData>> = i0.b,
    val logCountRequest: b<List<LogEntryData>> = i0.b,
    val usersCountRequest: b<JsonResult<List<NetworkChannelCount>>> = i0.b,
    val logsCount: List<LogEntryData> = emptyList(),
    val logs : List<LogEntryData> = emptyList(),
    val logsNum: Int = 0,
    val logRange: Int = 0,
    val usersCount: Int = 0,
    val showLoading: Boolean = true,
    val update: Boolean = false
): n_2 {
    /**
     * Only wifiInfo is taken from the arguments. Every other field starts at its default,
     * including showLoading = true.
     */
    constructor(args: NetworkArguments) : this(
        wifiInfo = args.info,
    )
}
