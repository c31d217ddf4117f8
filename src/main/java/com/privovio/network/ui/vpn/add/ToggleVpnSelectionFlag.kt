package com.privovio.network.ui.vpn.add

// Flips the update flag so a new state is emitted after items were checked in place.
object ToggleVpnSelectionFlag: ((AddVpnViewState) -> AddVpnViewState) {
    override fun invoke(receiver: AddVpnViewState): AddVpnViewState {
        return receiver.copy(update = receiver.update.not())
    }
}
