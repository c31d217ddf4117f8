/*
 * Stores the Wi-Fi load's Async status, which carries the unfiltered list, in wifiRequest.
 */
package com.privovio.network.ui.vpn.add

import com.airbnb.mvrx.Async
import com.privovio.data.models.network.WifiInfo

object WifiListReducer {

    fun reduceWifis(receiver: AddVpnViewState, it: Async<List<WifiInfo>>): AddVpnViewState {
        return receiver.copy(wifiRequest = it)
    }
}
