/*
 * Reducer that stores the given channel as the default channel; selectChannels applies it to the
 * channel keyed "default".
 */
package com.privovio.network.ui.wifi.main

import com.privovio.data.models.network.ChannelInfo

class SelectDefaultChannelReducer(
    private val info: ChannelInfo
) : Function1<AccessWifiViewState, AccessWifiViewState> {
    override fun invoke(state: AccessWifiViewState): AccessWifiViewState {
        return state.copy(defaultChannel = info)
    }
}
