/*
 * Fetches the IoT network from the repository once, when the view model is created, and keeps only
 * its SSID in state.
 */
package com.privovio.network.ui.wifi.iot.info

import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.network.api.WifiVpnRepository
import com.privovio.network.di.NetworkComponent
import com.privovio.network.di.NetworkComponentProvider

class IotInfoViewModel(
    state: IotInfoViewState,
    private val repository: WifiVpnRepository,
) : BaseViewModel<IotInfoViewState>(state) {
    init {
        logStateChanges()
        repository.getIotWifi().map { it.ssid }.also { flow ->
            flow.execute {
                // it() is null while loading or after a failure, so the SSID falls back to an
                // empty string.
                copy(ssid = it() ?: "")
            }
        }
    }
    /**
     * Lets MvRx build this view model through the view models exposed by the network Dagger
     * component.
     */
    companion object : DaggerMvRxViewModelFactory<IotInfoViewModel, IotInfoViewState>(
        IotInfoViewModel::class.java,
        { app -> (NetworkComponentProvider.getComponent(app) as NetworkComponent).viewModels }
    )
}
