/*
 * Stores the status of a Wi-Fi search in wifiSearchRequest, while the view model keeps the
 * filtered results in searchWIFIs.
 */
package com.privovio.network.ui.vpn.add

import com.airbnb.mvrx.Async
import com.privovio.data.models.network.WifiInfo

object SearchWifisReducer {

    fun reduceSearchWifis(receiver: AddVpnViewState, it: Async<List<WifiInfo>>): AddVpnViewState {
        return receiver.copy(wifiSearchRequest = it)
    }
}
