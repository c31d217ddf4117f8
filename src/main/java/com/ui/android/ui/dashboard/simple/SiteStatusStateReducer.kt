package com.ui.android.ui.dashboard.simple

import com.privovio.data.models.log.LogEntryData

import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.WifiInfo
import com.privovio.data.models.device.HostDeviceParam
import java.util.concurrent.atomic.AtomicReference

class SiteStatusStateReducer(
    private val devices: List<LogEntryData>,
    private val deviceTotal: Int,
    private val activeRef: AtomicReference<Int?>,
    private val wifiList: List<LogEntryData>,
    private val wifiTotal: Int,
    private val totalRef: AtomicReference<Int?>,
    private val vpnList: List<LogEntryData>,
    private val vpnTotal: Int,
    private val vpnRef: AtomicReference<Int?>
) : (DashboardViewState) -> DashboardViewState {

    override fun invoke(state: DashboardViewState): DashboardViewState {
        // Each active count is read from its reference at reduce time; a null reference gives 0.
        // Note wifiActive comes from totalRef, not from a reference named for wifi.
        return state.copy(
            logsDoorList = devices, logsDoorNum = deviceTotal, logsDoorPer = activeRef.get() ?: -1,
            logsWifiList = wifiList, logsWifiNum = wifiTotal, logsWifiPer = totalRef.get() ?: -1,
            logsVpnList = vpnList, logsVpnNum = vpnTotal, logsVpnPer = vpnRef.get() ?: -1
        )
    }
}
