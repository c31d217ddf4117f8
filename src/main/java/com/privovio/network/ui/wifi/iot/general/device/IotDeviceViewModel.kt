/*
 * Drives the IoT device detail screen. Each action reads the current state and returns early if
 * its own request is already Loading. Otherwise it calls a repository Completable and, on
 * completion, patches the cached device in state and posts an EmptyStub on the default EventBus.
 * executeCompletableWithToast feeds each Async step of the request into the matching state field
 * through the reducer passed to it. enableDevice and disableDevice share enableRequest, so while
 * either runs, both are blocked.
 */
package com.privovio.network.ui.wifi.iot.general.device

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.network.api.WifiVpnRepository
import com.privovio.network.di.NetworkComponent
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.repository.models.IotStatus
import com.privovio.network.stub.EmptyStub
import org.greenrobot.eventbus.EventBus

class IotDeviceViewModel(state: IotDeviceViewState,
        private val context: Context,
        private val networkRepository: WifiVpnRepository) : BaseViewModel<IotDeviceViewState>(state) {

    init {
        logStateChanges()
    }

    fun enableDevice() = withState {
        // Guards against repeated taps. While a toggle is in flight, any further enable or disable
        // call returns without starting a new request.
        if (it.enableRequest is Loading) return@withState

        val deviceActionRequest = networkRepository
                .setDeviceEnabled(it.iotDevice.uniqueId, true)
                .doOnComplete {
                    // Status changes only after the server completes, so a failed request leaves
                    // the shown status as it was.
                    setState { copy(iotDevice = iotDevice.copy(status = IotStatus.ENABLE.status)) }
                    // Posted only after a successful change, so subscribers hear of confirmed
                    // updates, never attempted ones.
                    EventBus.getDefault().post(EmptyStub())
                }

        // The reducer receives each Async step, such as Loading and then Success or Fail, and
        // stores it in enableRequest, the field the guard above checks.
        deviceActionRequest.executeCompletableWithToast(context) {
            copy(enableRequest = it)
        }
    }

    fun disableDevice() = withState {
        if (it.enableRequest is Loading) return@withState

        val deviceActionRequest = networkRepository
                .setDeviceEnabled(it.iotDevice.uniqueId, false)
                .doOnComplete {
                    setState { copy(iotDevice = iotDevice.copy(status = IotStatus.DISABLE.status)) }
                    EventBus.getDefault().post(EmptyStub())
                }

        deviceActionRequest.executeCompletableWithToast(context) {
            copy(enableRequest = it)
        }
    }

    fun approveDevice() = withState {
        // Approve and deny use separate fields, so one does not block the other.
        if (it.approveRequest is Loading) return@withState

        val networkActionRequest = networkRepository
                .approveIotDevice(it.iotDevice.uniqueId)
                .doOnComplete {
                    setState { copy(iotDevice = iotDevice.copy(status = IotStatus.ENABLE.status)) }
                    EventBus.getDefault().post(EmptyStub())
                }

        networkActionRequest.executeCompletableWithToast(context) {
            copy(approveRequest = it)
        }
    }

    fun denyDevice() = withState {
        if (it.denyRequest is Loading) return@withState

        val networkActionRequest = networkRepository
                .denyIotDevice(it.iotDevice.uniqueId)
                .doOnComplete {
                    setState { copy(iotDevice = iotDevice.copy(status = IotStatus.DENY.status)) }
                    EventBus.getDefault().post(EmptyStub())
                }

        networkActionRequest.executeCompletableWithToast(context) {
            copy(denyRequest = it)
        }
    }

    fun deleteDevice() = withState {
        if (it.deleteRequest is Loading) return@withState

        val deviceActionRequest = networkRepository
                .deleteIotDevice(it.iotDevice.uniqueId)
                .doOnComplete {
                    // Deletion leaves iotDevice in state untouched; only the event is posted.
                    EventBus.getDefault().post(EmptyStub())
                }

        deviceActionRequest.executeCompletableWithToast(context) {
            copy(deleteRequest = it)
        }
    }

    fun updateName(name: String?) = withState {
        // Null and "" are dropped before any request, but a blank name such as "  " is not empty
        // and is still sent.
        if (name.isNullOrEmpty())
            return@withState

        if (it.updateNameRequest is Loading) return@withState

        val deviceNameRequest = networkRepository
                .renameIotDevice(it.iotDevice.uniqueId, name)
                .doOnComplete {
                    setState { copy(iotDevice = iotDevice.copy(name = name)) }
                    EventBus.getDefault().post(EmptyStub())
                }

        deviceNameRequest.executeCompletableWithToast(context) {
            copy(updateNameRequest = it)
        }
    }

    /**
     * The provider's component is cast to NetworkComponent, and its viewModels are used to build
     * this view model; any other component type fails the cast.
     */
    companion object : DaggerMvRxViewModelFactory<IotDeviceViewModel, IotDeviceViewState>(IotDeviceViewModel::class.java,
            { (NetworkComponentProvider.getComponent(it) as NetworkComponent).viewModels }
    )
}
