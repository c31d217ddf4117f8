/*
 * Holds the port info screen state and sends a restart for the port through the repository. On
 * creation it calls initialize() and then sets showRestart from the hub version. restartDevice
 * does nothing while an earlier request is still Loading. Otherwise it calls
 * accessRepository.openDoor with the device, location and port from the state, maps and schedules
 * the response, and shows a toast for each item emitted. It keeps the request's Async progress in
 * restartRequest.
 */
package com.ui.access.ui.device.uah.portinfo

import android.content.Context
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.ui.access.api.AccessRepository
import com.ui.access.di.AccessComponent
import com.ui.access.di.AccessComponentFactory
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.basebusiness.helpers.DeviceStateUtils
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.result.mapResponse
import com.privovio.data.models.JsonResult

class PortInfoViewModel(
    state: UAHPortInfoViewState,
    private val accessRepository: AccessRepository,
    private val context: Context,
    private val appToast: ErrorToaster
) : BaseViewModel<UAHPortInfoViewState>(state) {

    /**
     * Builds the view model through DaggerMvRxViewModelFactory, taking dependencies from the
     * injectorMap of the component returned for the given argument. The cast throws if that
     * component is not an AccessComponent.
     */
    companion object :
        DaggerMvRxViewModelFactory<PortInfoViewModel, UAHPortInfoViewState>(
            PortInfoViewModel::class.java,
            { (AccessComponentFactory.getComponent(it) as AccessComponent).injectorMap }
        )

    init {
        initialize()
        // This runs after initialize(), so showRestart shows the result for hubVersion from the
        // start instead of the false default.
        setState(UpdateShowRestartReducer)
    }

    fun restartDevice() {
        withState { state ->
            // Ignore the request while a restart is still in progress
            if (state.restartRequest is Loading) return@withState
            val observable = accessRepository.openDoor(state.deviceId, state.locationId, state.portName)
                .mapResponse()
                .applySchedulers()
                .doOnNext {
                    appToast.showToast("Restart successful")
                }
            // Each Async value of the request goes to SetRestartRequestReducer. It stores the
            // value in restartRequest, and the Loading check above reads that field on the next
            // call.
            observable.executeObservableWithToast(context, SetRestartRequestReducer)
        }
    }

    private object UpdateShowRestartReducer : (UAHPortInfoViewState) -> UAHPortInfoViewState {
        override fun invoke(
            state: UAHPortInfoViewState,
        ): UAHPortInfoViewState {
            // A hub version that DeviceStateUtils.isVersionSupported rejects keeps the restart
            // option hidden.
            return state.copy(showRestart = DeviceStateUtils.isVersionSupported(state.hubVersion))
        }
    }

    private object SetRestartRequestReducer :
        (UAHPortInfoViewState, Async<JsonResult<String>>) -> UAHPortInfoViewState {
        override fun invoke(
            state: UAHPortInfoViewState,
            request: Async<JsonResult<String>>
        ): UAHPortInfoViewState {
            return state.copy(restartRequest = request)
        }
    }
}
