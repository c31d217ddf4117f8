/*
 * Holds the IoT device list state and loads it from WifiVpnRepository for the state's wifiId and
 * status. Fetches start on creation, on reload and refresh, and on any EmptyStub posted to the
 * default EventBus. While one request is Loading, further calls are ignored. IotDeviceStateReducer
 * writes each request stage into the state. The companion factory builds instances from the
 * network component's view-model map.
 */
package com.privovio.network.ui.wifi.iot.general.devices

import android.app.Application
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.network.api.WifiVpnRepository
import com.privovio.network.di.NetworkComponent
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.repository.models.IotDevice
import com.privovio.network.stub.EmptyStub
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class IotDeviceViewModel(
    state: IotViewState,
    val repository: WifiVpnRepository
) : BaseViewModel<IotViewState>(state) {

    init {
        logStateChanges()
        EventBus.getDefault().register(this)
        fetchDevices(true)
    }

    fun refresh() {
        fetchDevices(false)
    }

    fun reload() {
        fetchDevices(true)
    }

    private fun fetchDevices(loading: Boolean) {
        withState { state ->
            if (state.iotDevicesRequest is Loading) return@withState

            // The flag is set before the request starts, so the fragment reads it alongside the
            // Loading state.
            setState { copy(showLoading = loading) }
            repository.getIotDevices(state.wifiId, state.status).execute(IotDeviceStateReducer)
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onRefreshIotDeviceEvent(event: EmptyStub) {
        fetchDevices(false)
    }

    private object IotDeviceStateReducer : (IotViewState, Async<List<IotDevice>>) -> IotViewState {
        override fun invoke(
            state: IotViewState,
            asyncDeviceList: Async<List<IotDevice>>
        ): IotViewState {
            return state.copy(
                iotDevices = asyncDeviceList() ?: emptyList(),
                iotDevicesRequest = asyncDeviceList
            )
        }
    }

    companion object : DaggerMvRxViewModelFactory<IotDeviceViewModel, IotViewState>(
        IotDeviceViewModel::class.java, IotDeviceComponentMap
    )

    private object IotDeviceComponentMap : (Application) -> Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>> {
        override fun invoke(it: Application): Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>> {
            return (NetworkComponentProvider.getComponent(it) as NetworkComponent).viewModels
        }
    }

}
