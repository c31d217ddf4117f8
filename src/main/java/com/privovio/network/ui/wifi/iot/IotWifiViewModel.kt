/*
 * Loads the IoT Wi-Fi for IotWifiActivity. On creation it starts repository.getIotWifi and folds
 * every Async emission into IotWifiViewState through a reducer. The companion factory lets MvRx
 * build the view model through Dagger, using the view-model map taken from the network component.
 */
package com.privovio.network.ui.wifi.iot

import android.annotation.SuppressLint
import android.app.Application
import com.airbnb.mvrx.Async
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.network.api.WifiVpnRepository
import com.privovio.network.di.NetworkComponent
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.repository.models.IotWifi

class IotWifiViewModel @AssistedInject constructor(
    @Assisted state: IotWifiViewState,
    private val repository: WifiVpnRepository,
) : BaseViewModel<IotWifiViewState>(state) {
    init {
        logStateChanges()

        // Each emission of the request, whether loading, failure or success, replaces iotWifi with
        // request() and stores the request for the activity to switch on.
        repository.getIotWifi().execute(IotWifiRequestReducer::reduce)
    }

    private object IotWifiRequestReducer {
        /**
         * Keeps the raw request so the activity can switch on Loading, Fail or Success, while
         * iotWifi holds whatever value that emission carries.
         */
        fun reduce(state: IotWifiViewState, request: Async<IotWifi>): IotWifiViewState =
            state.copy(iotWifi = request(), iotWifiRequest = request)
    }

    private object ComponentMapProvider {
        /**
         * Casts the provided component to NetworkComponent, so any other component type throws
         * ClassCastException when the factory runs.
         */
        fun createComponentMap(application: Application) = (NetworkComponentProvider.getComponent(application) as NetworkComponent)
            .viewModels
    }

    @SuppressLint("StaticFieldLeak")
    companion object IotWifiViewModelFactory : DaggerMvRxViewModelFactory<IotWifiViewModel, IotWifiViewState>(
        IotWifiViewModel::class.java, ComponentMapProvider::createComponentMap)
}
