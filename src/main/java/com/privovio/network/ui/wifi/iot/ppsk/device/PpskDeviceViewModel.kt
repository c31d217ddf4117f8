/*
 * Holds one IoT device's view state and turns delete, enable, disable, rename and type-change
 * actions into calls on WifiVpnRepository. Each action reads the current state through withState,
 * returns early when its tracking request is already Loading, then sends the repository call. On
 * completion it patches the local device copy, except for delete, and posts an EmptyStub on the
 * default EventBus to notify any subscriber. executeObservableWithToast writes each call's async
 * status into the same state field that the Loading guard checks, which stops a second tap from
 * sending a duplicate request.
 */
package com.privovio.network.ui.wifi.iot.ppsk.device

import android.app.Application
import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.network.api.WifiVpnRepository
import com.privovio.network.di.NetworkComponent
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.repository.models.UpdateIotDeviceParam
import com.privovio.network.stub.EmptyStub
import com.privovio.network.ui.wifi.iot.general.device.IotDeviceViewState
import org.greenrobot.eventbus.EventBus

class PpskDeviceViewModel(
    state: IotDeviceViewState,
    private val context: Context,
    private val networkRepository: WifiVpnRepository
) : BaseViewModel<IotDeviceViewState>(state) {

    init {
        logStateChanges()
    }

    /**
     * Delete leaves iotDevice unchanged in state; only deleteRequest and the EventBus post report
     * the result.
     */
    fun deleteDevice() = withState { state ->
        if (state.deleteRequest is Loading) return@withState
        networkRepository.unbindIotDevice(
            deviceId = state.iotDevice.uniqueId
        )
            .doOnComplete {
                EventBus.getDefault().post(EmptyStub())
            }
            .executeObservableWithToast(context) { copy(deleteRequest = it) }
    }

    /**
     * Disable and enable share enableRequest, so while either call is Loading both methods do
     * nothing.
     */
    fun disableDevice() = withState { state ->
        if (state.enableRequest is Loading) return@withState
        networkRepository.updateIotDevice(
            deviceId = state.iotDevice.uniqueId,
            param = UpdateIotDeviceParam(
                enable = false
            )
        )
            .doOnComplete {
                // The local device is changed only after the server completes, so a failed call
                // leaves enable unchanged.
                setState {
                    copy(
                        iotDevice = iotDevice.copy(
                            enable = false
                        )
                    )
                }
                EventBus.getDefault().post(EmptyStub())
            }
            .executeObservableWithToast(context) { copy(enableRequest = it) }
    }

    fun enableDevice() = withState { state ->
        if (state.enableRequest is Loading) return@withState
        networkRepository.updateIotDevice(
            deviceId = state.iotDevice.uniqueId,
            param = UpdateIotDeviceParam(
                enable = true
            )
        )
            .doOnComplete {
                setState {
                    copy(
                        iotDevice = iotDevice.copy(
                            enable = true
                        )
                    )
                }
                EventBus.getDefault().post(EmptyStub())
            }
            .executeObservableWithToast(context) { copy(enableRequest = it) }
    }

    /**
     * A null or empty name returns before any request is sent, for example updateName("") does
     * nothing.
     */
    fun updateName(name: String?) = withState { state ->
        if (name.isNullOrEmpty()) return@withState
        if (state.updateNameRequest is Loading) return@withState
        networkRepository.updateIotDevice(
            deviceId = state.iotDevice.uniqueId,
            param = UpdateIotDeviceParam(
                name = name
            )
        )
            .doOnComplete {
                setState {
                    copy(
                        iotDevice = iotDevice.copy(
                            name = name
                        )
                    )
                }
                EventBus.getDefault().post(EmptyStub())
            }
            .executeObservableWithToast(context) { copy(updateNameRequest = it) }
    }

    /**
     * The new value is sent as the type field, and the call is tracked in updateNameRequest. While
     * a rename or a type change is Loading, both this method and updateName are ignored.
     */
    fun updatePsk(psk: String?) = withState { state ->
        if (psk.isNullOrEmpty()) return@withState
        // A null or empty psk returns before this check, so no request is sent for it.
        if (state.updateNameRequest is Loading) return@withState
        networkRepository.updateIotDevice(
            deviceId = state.iotDevice.uniqueId,
            param = UpdateIotDeviceParam(
                type = psk
            )
        )
            .doOnComplete {
                setState {
                    copy(
                        iotDevice = iotDevice.copy(
                            type = psk
                        )
                    )
                }
                EventBus.getDefault().post(EmptyStub())
            }
            .executeObservableWithToast(context) { copy(updateNameRequest = it) }
    }

    /**
     * MvRx uses this companion to build the view model through the Dagger factory lookup below,
     * not by calling the constructor directly.
     */
    companion object : DaggerMvRxViewModelFactory<PpskDeviceViewModel, IotDeviceViewState>(
        PpskDeviceViewModel::class.java,
        // Looks up the view model factories bound in the network component
        { application: Application ->
            (NetworkComponentProvider.getComponent(application) as NetworkComponent).viewModels
        }
    )
}
