/*
 * Holds the state for a screen that chooses either WiFi networks or VPNs. It keeps default, full
 * and search-result lists for each kind, along with the Async status of the requests that fill
 * them. Flags record which kind is being chosen, and there is a refresh marker.
 */
package com.privovio.network.ui.vpn.add

import app.args.UserWIFIVPNChooseArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.WifiInfo

data class AddVpnViewState(
    val defaultVPNs: List<VpnBean> = emptyList(),//所有默认的VPN
    val allVPNs: List<VpnBean> = emptyList(),//当前所有的VPN
    val searchVPNs: List<VpnBean> = emptyList(),//搜索VPN的结果

    val vpnRequest: Async<List<VpnBean>> = Uninitialized,//请求VPN
    val vpnSearchRequest: Async<List<VpnBean>> = Uninitialized,//请求搜索VPN

    val defaultWIFIs: List<WifiInfo> = emptyList(),//所有默认的WiFi
    val allWIFIs: List<WifiInfo> = emptyList(),//当前所有的WiFi
    val searchWIFIs: List<WifiInfo> = emptyList(),//搜索WiFi的结果

    val wifiRequest: Async<List<WifiInfo>> = Uninitialized,//请求WiFi
    val wifiSearchRequest: Async<List<WifiInfo>> = Uninitialized,//请求搜索WiFi

    val isWifi: Boolean = false,//是否是选择WiFi
    val isVpn: Boolean = false,//是否是选择Vpn
    val update: Boolean = false//刷新标记
) : MvRxState {

    /**
     * MvRx builds the initial state from the launch args through this constructor. Every field not
     * passed here keeps its default: empty lists and Uninitialized requests.
     */
    constructor(args: UserWIFIVPNChooseArgs) : this(
        defaultVPNs = args.vpns,
        defaultWIFIs = args.wifis,
        isWifi = args.isWifi,
        isVpn = args.isVpn
    )

}
