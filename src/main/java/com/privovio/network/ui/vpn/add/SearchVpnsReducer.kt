/*
 * Stores the status of a VPN search in vpnSearchRequest, while the view model keeps the filtered
 * results in searchVPNs.
 */
package com.privovio.network.ui.vpn.add

import com.airbnb.mvrx.Async
import com.privovio.data.models.network.VpnBean

object SearchVpnsReducer {

    fun reduceSearchVpns(receiver: AddVpnViewState, it: Async<List<VpnBean>>): AddVpnViewState {
        return receiver.copy(vpnSearchRequest = it)
    }
}
