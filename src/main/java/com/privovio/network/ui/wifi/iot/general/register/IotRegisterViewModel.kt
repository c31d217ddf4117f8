/*
 * Sends a new IoT device to the repository and records the outcome in state. addDevice drops calls
 * while a request is Loading. When a request completes, it posts an EmptyStub on the default
 * EventBus.
 */
package com.privovio.network.ui.wifi.iot.general.register

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.network.api.WifiVpnRepository
import com.privovio.network.di.NetworkComponent
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.stub.EmptyStub
import org.greenrobot.eventbus.EventBus

class IotRegisterViewModel(
    state: IotRegisterDeviceViewState,
    private val repository: WifiVpnRepository,
    private val context: Context
) : BaseViewModel<IotRegisterDeviceViewState>(state) {
    init {
        logStateChanges()
    }

    fun resetState() {
        setState { copy(isSuccess = false) }
    }

    fun addDevice(name: String, mac: String) {
        withState { state ->
            // Ignore repeated submits while a request is running
            if (state.submitRequest is Loading) {
                return@withState
            }
            val request = repository.addIotDevice(state.id, name, mac)
                .doOnComplete { EventBus.getDefault().post(EmptyStub()) }
            // Each Async value from the request is stored in submitRequest. isSuccess becomes true
            // only for Success, so Loading or a failure leaves it false.
            request.executeCompletableWithToast(context) {
                copy(submitRequest = it, isSuccess = it is Success)
            }
        }
    }

    /**
     * Lets MvRx build this view model through Dagger, using the factory taken from the
     * application's NetworkComponent.
     */
    companion object : DaggerMvRxViewModelFactory<IotRegisterViewModel, IotRegisterDeviceViewState>(
        IotRegisterViewModel::class.java,
        { application ->
            (NetworkComponentProvider.getComponent(application) as NetworkComponent).viewModels
        }
    )

}
