/*
 * Stores the Wi-Fi list held by an Async, or an empty list when the Async holds no value.
 */
package com.ui.android.ui.dashboard.simple

import com.airbnb.mvrx.Async
import com.privovio.data.models.network.WifiInfo

object WifiListAsyncReducer :
    (DashboardViewState, Async<List<WifiInfo>>) -> DashboardViewState {

    override fun invoke(
        state: DashboardViewState,
        wifiListAsync: Async<List<WifiInfo>>
    ): DashboardViewState {
        val list = wifiListAsync()
        // E.g. a held empty list sets showWifi false, a held list of 3 sets it true, and an Async
        // with no value leaves showWifi as it was.
        val showWifi =
            if (wifiListAsync() != null) wifiListAsync()?.size != 0 else state.showWifi
        return state.copy(wifiList = list ?: emptyList(), showWifi = showWifi)
    }
}
