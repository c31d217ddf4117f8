/*
 * Empties the VPN search results and leaves every other state field unchanged.
 */
package com.privovio.network.ui.vpn.add

object ClearVpnSelection: ((AddVpnViewState) -> AddVpnViewState) {
    override fun invoke(receiver: AddVpnViewState): AddVpnViewState {
        return receiver.copy(searchVPNs = emptyList())
    }
}
