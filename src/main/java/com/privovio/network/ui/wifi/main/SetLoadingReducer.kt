/*
 * Reducer that copies the loader's update value into the showLoading field of the view state.
 */
package com.privovio.network.ui.wifi.main

class SetLoadingReducer(
    private val loader: WifiInfoLoader
) : Function1<AccessWifiViewState, AccessWifiViewState> {
    override fun invoke(state: AccessWifiViewState): AccessWifiViewState {
        return state.copy(showLoading = loader.update)
    }
}
