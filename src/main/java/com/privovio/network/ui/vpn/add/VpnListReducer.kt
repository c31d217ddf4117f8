/*
 * Stores the VPN load's Async status, which carries the unfiltered list, in vpnRequest.
 */
package com.privovio.network.ui.vpn.add

import com.airbnb.mvrx.Async
import com.privovio.data.models.network.VpnBean

object VpnListReducer {

    fun reduceVpns(receiver: AddVpnViewState, it: Async<List<VpnBean>>): AddVpnViewState {
        return receiver.copy(vpnRequest = it)
    }
}
