/*
 * Reducer that stores the given channel as the VIP channel; selectChannels applies it to the
 * channel keyed "vip".
 */
package com.privovio.network.ui.wifi.main

import com.privovio.data.models.network.ChannelInfo

class SelectVipChannelReducer(
    private val info: ChannelInfo
) : Function1<AccessWifiViewState, AccessWifiViewState> {
    override fun invoke(state: AccessWifiViewState): AccessWifiViewState {
        return state.copy(vipChannel = info)
    }
}
