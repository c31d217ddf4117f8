/*
 * Writes door, Wi-Fi and VPN log lists and totals into the dashboard state in one copy. The three
 * Per values come from AtomicReference holders that are read only when the reducer runs, so a
 * value set on a reference after construction but before invoke is still used.
 */
package com.ui.android.ui.dashboard.simple

import com.privovio.data.models.log.LogEntryData

import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.WifiInfo
import com.privovio.data.models.device.HostDeviceParam
import java.util.concurrent.atomic.AtomicReference

class SiteStatusStateReducer(
    private val doorList: List<LogEntryData>,
    private val doorTotal: Int,
    private val doorRef: AtomicReference<Int?>,
    private val wifiList: List<LogEntryData>,
    private val wifiTotal: Int,
    private val wifiRef: AtomicReference<Int?>,
    private val vpnList: List<LogEntryData>,
    private val vpnTotal: Int,
    private val vpnRef: AtomicReference<Int?>
) : (DashboardViewState) -> DashboardViewState {

    /**
     * For each category, a reference holding 5 gives a Per of 5, and one holding null gives -1.
     */
    override fun invoke(state: DashboardViewState): DashboardViewState {
        // Each active count is read from its reference at reduce time; a null reference gives 0.
        return state.copy(
            logsDoorList = doorList, logsDoorNum = doorTotal, logsDoorPer = doorRef.get() ?: -1,
            logsWifiList = wifiList, logsWifiNum = wifiTotal, logsWifiPer = wifiRef.get() ?: -1,
            logsVpnList = vpnList, logsVpnNum = vpnTotal, logsVpnPer = vpnRef.get() ?: -1
        )
    }
}
