package com.ui.android.ui.dashboard.simple

import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.WifiInfo
import com.privovio.data.models.device.HostDeviceParam
import java.util.concurrent.atomic.AtomicReference

class SiteStatusStateReducer(
    private val devices: List<HostDeviceParam>,
    private val deviceTotal: Int,
    private val activeRef: AtomicReference<Int?>,
    private val wifiList: List<WifiInfo>,
    private val wifiTotal: Int,
    private val totalRef: AtomicReference<Int?>,
    private val vpnList: List<VpnBean>,
    private val vpnTotal: Int,
    private val vpnRef: AtomicReference<Int?>
) : (DashboardViewState) -> DashboardViewState {

    override fun invoke(state: DashboardViewState): DashboardViewState {
        // Each active count is read from its reference at reduce time; a null reference gives 0.
        // Note wifiActive comes from totalRef, not from a reference named for wifi.
        return state.copy(
            siteDevices = devices, deviceTotal = deviceTotal, deviceActive = activeRef.get() ?: 0,
            siteWifiList = wifiList, wifiTotal = wifiTotal, wifiActive = totalRef.get() ?: 0,
            siteVpnList = vpnList, vpnTotal = vpnTotal, vpnActive = vpnRef.get() ?: 0
        )
    }
}
