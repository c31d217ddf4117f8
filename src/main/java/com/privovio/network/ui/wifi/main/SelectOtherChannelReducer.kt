/*
 * Reducer that stores the given channel as blockChannel; selectChannels applies it to each channel
 * not keyed "default" or "vip".
 */
package com.privovio.network.ui.wifi.main

import com.privovio.data.models.network.ChannelInfo

class SelectOtherChannelReducer(
    private val info: ChannelInfo
) : Function1<AccessWifiViewState, AccessWifiViewState> {
    override fun invoke(state: AccessWifiViewState): AccessWifiViewState {
        return state.copy(blockChannel = info)
    }
}
