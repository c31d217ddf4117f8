/*
 * Holds the immutable state of a simple dashboard screen for MvRx: flags for which panels show,
 * the progress of each background load as an Async value, and the lists and counts taken from
 * those loads. As MvRx state it is a data class of read-only values, so it changes only by copying
 * with new field values, and every field has a default.
 */
package com.ui.android.ui.dashboard.simple

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.log.LogEntryData
import com.privovio.data.models.log.SiteUserCount
import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.WifiInfo

/**
 * Because every field has a default, DashboardViewState() with no arguments is the starting state:
 * every Async request Uninitialized, every list empty, the Num and user counts 0, and the three
 * Per fields -1 rather than 0.
 */
data class DashboardViewState(
    val showAccess: Boolean = true,
    val accessSetup: Boolean = false,
    val hasOfflineDevice: Boolean = false, //是否有离线设备
    val showVpn: Boolean = true, //vpn状态
    val showWifi: Boolean = true, //wifi状态
    val showDoor: Boolean = true, //门禁状态
    val showUsers: Boolean = true, //user状态
    val showSystemLog: Boolean = true,
    val showIotWifi: Boolean = false,
    val showLayoutMap: Boolean = false,
    val logsRequest: Async<String> = Uninitialized,
    val userCountRequest: Async<JsonResult<SiteUserCount>> = Uninitialized,
    val logsDoorRequest: Async<List<LogEntryData>> = Uninitialized,
    val logsWifiRequest: Async<List<LogEntryData>> = Uninitialized,
    val logsVpnRequest: Async<List<LogEntryData>> = Uninitialized,
    val hostDeviceRequest: Async<List<HostDeviceParam>> = Uninitialized,
    val logsDoorList: List<LogEntryData> = listOf(),
    val logsWifiList: List<LogEntryData> = listOf(),
    val logsVpnList: List<LogEntryData> = listOf(),
    val logsDoorNum: Int = 0,
    val logsWifiNum: Int = 0,
    val logsVpnNum: Int = 0,
    val logsDoorPer: Int = -1,
    val logsWifiPer: Int = -1,
    val logsVpnPer: Int = -1,
    val userTotalCount: Int = 0,
    val userActiveCount: Int = 0,
    val hostDevices: List<HostDeviceParam> = listOf(),
    val showLoading: Boolean = false,
    val initChart: Boolean = false,
    val update: Boolean = false,
    val wifiList: List<WifiInfo> = listOf(),
    val iotWifiEnable: Boolean = false,
    val vpnList: List<VpnBean> = listOf()
) : MvRxState
