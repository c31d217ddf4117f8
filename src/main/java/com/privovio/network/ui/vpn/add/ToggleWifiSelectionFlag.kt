/*
 * Inverts update so that checking Wi-Fi items in place still yields a state that differs from the
 * old one.
 */
package com.privovio.network.ui.vpn.add

object ToggleWifiSelectionFlag: ((AddVpnViewState) -> AddVpnViewState) {
    override fun invoke(receiver: AddVpnViewState): AddVpnViewState {
        return receiver.copy(update = receiver.update.not())
    }
}
