/*
 * Stores the VPN list held by an Async, or an empty list when the Async holds no value.
 */
package com.ui.android.ui.dashboard.simple

import com.airbnb.mvrx.Async
import com.privovio.data.models.network.VpnBean

object VpnListAsyncReducer :
    (DashboardViewState, Async<List<VpnBean>>) -> DashboardViewState {

    override fun invoke(
        state: DashboardViewState,
        vpnListAsync: Async<List<VpnBean>>
    ): DashboardViewState {
        val list = vpnListAsync()
        // With no value, showVpn keeps its old state; a held list sets it true only when
        // non-empty.
        val showVpn = if (vpnListAsync() != null) vpnListAsync()?.size != 0 else state.showVpn
        return state.copy(vpnList = list ?: emptyList(), showVpn = showVpn)
    }
}
