/*
 * Loads the PPSK IoT devices of one Wi-Fi network into IotViewState and keeps them current. A load
 * starts at creation, on retry, on pull-to-refresh and on each EmptyStub event posted to the
 * default EventBus. The view model registers itself on the bus in init and unregisters in
 * onCleared.
 */
package com.privovio.network.ui.wifi.iot.ppsk.devices

import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.network.api.WifiVpnRepository
import com.privovio.network.di.NetworkComponent
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.stub.EmptyStub
import com.privovio.network.ui.wifi.iot.general.devices.IotViewState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class IotPPskDeviceViewModel(
    state: IotViewState, val repository: WifiVpnRepository
) : BaseViewModel<IotViewState>(state) {

    /**
     * Dagger builds instances through the viewModels factory of the NetworkComponent found for the
     * host.
     */
    companion object : DaggerMvRxViewModelFactory<IotPPskDeviceViewModel, IotViewState>(
        IotPPskDeviceViewModel::class.java, { (NetworkComponentProvider.getComponent(it) as NetworkComponent).viewModels }
    )

    init {
        logStateChanges()
        EventBus.getDefault().register(this)
        loadDevices(true)
    }

    private fun loadDevices(showLoading: Boolean) {
        withState { state ->
            if (state.iotDevicesRequest is Loading) {
                return@withState
            }
            // showLoading is set before execute so the fragment sees the right flag with the first
            // Loading state.
            setState { copy(showLoading = showLoading) }
            repository.getIotPPskDevices(state.wifiId).execute {
                // While loading or after a failure, it() is null and the list becomes empty. For
                // example, a refresh over three devices drops to 0 during Loading and returns to
                // the fetched list on Success.
                copy(iotDevices = it() ?: emptyList(), iotDevicesRequest = it)
            }
        }
    }

    fun refreshDevices() {
        loadDevices(false)
    }

    fun reloadDevices() {
        loadDevices(true)
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onRefreshIotDeviceEvent(event: EmptyStub) {
        timber.log.Timber.d("RefreshIotDeviceEvent")
        // Event-driven reloads run without the loading status.
        loadDevices(false)
    }
}
