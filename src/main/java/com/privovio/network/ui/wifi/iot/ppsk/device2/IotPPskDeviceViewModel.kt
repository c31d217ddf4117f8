/*
 * Drives a screen that shows and edits one IoT PPSK device. On creation it fetches the device
 * through the repository, unless one is already in state, and updateDeviceInfo sends a new name
 * and type. Both requests end in execute, which writes each request's Async status into state. The
 * fetched or renamed device itself is copied in with setState. A Loading check stops a second
 * request of either kind from starting while one is in flight.
 */
package com.privovio.network.ui.wifi.iot.ppsk.device2

import android.app.Application
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.network.api.WifiVpnRepository
import com.privovio.network.di.NetworkComponent
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.exception.IotDeviceInfoIncompleteException
import com.privovio.network.repository.models.UpdateIotDeviceParam

class IotPPskDeviceViewModel(
    state: IotPPskDeviceViewState,
    val repository: WifiVpnRepository
) : BaseViewModel<IotPPskDeviceViewState>(state) {

    init {
        logStateChanges()
        loadDeviceInfo()
    }

    companion object Factory : DaggerMvRxViewModelFactory<IotPPskDeviceViewModel, IotPPskDeviceViewState>(
        IotPPskDeviceViewModel::class.java,
        object : (Application) -> Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>> {
            override fun invoke(context: Application) = (NetworkComponentProvider.getComponent(context) as NetworkComponent).viewModels
        }
    )

    fun updateDeviceInfo(newName: String, newType: String) {
        withState {
            if (it.updateDeviceInfoRequest is Loading) {
                return@withState
            }
            // An absent device still sends the request, with an empty id.
            val uniqueId = it.iotPPskDeviceInfo?.uniqueId ?: ""
            val updateIotDeviceParam = UpdateIotDeviceParam(name = newName, type = newType)
            val newDeviceInfo = it.iotPPskDeviceInfo
            repository.updateIotDevice(uniqueId, updateIotDeviceParam)
                .doOnComplete {
                    newDeviceInfo?.let {
                        // Only the name is copied into the held device; the new type is sent but
                        // not stored locally, and update is flipped on each successful save.
                        val newDeviceInfoBean = newDeviceInfo.copy(name = newName)
                        setState {
                            copy(
                                iotPPskDeviceInfo = newDeviceInfoBean,
                                iotPPskDeviceInfoRequest = Success(true),
                                update = !update
                            )
                        }
                    }
                }
                .execute {
                    copy(updateDeviceInfoRequest = it)
                }
        }
    }

    private fun loadDeviceInfo() {
        withState {
            // A device passed in through the arguments skips this fetch, so reloadDeviceInfo only
            // fetches while no device is held.
            if (it.iotPPskDeviceInfoRequest is Loading || it.iotPPskDeviceInfo != null) {
                return@withState
            }
            val wifiId = it.wifiId ?: ""
            val keyId = it.keyId ?: ""
            repository.getIotPPskDevice(wifiId, keyId)
                .map { result ->
                    val device = result.data ?: throw IotDeviceInfoIncompleteException()
                    // A device with neither a name nor properties is treated as incomplete
                    if (device.name.isNullOrEmpty() && device.properties == null) {
                        throw IotDeviceInfoIncompleteException()
                    }
                    // The device is stored inside map, before execute records Success(true). A
                    // thrown exception leaves the device unset and becomes the request's Fail.
                    setState { copy(iotPPskDeviceInfo = device) }
                    true
                }.execute {
                    copy(iotPPskDeviceInfoRequest = it)
                }
        }
    }

    fun reloadDeviceInfo() {
        loadDeviceInfo()
    }

}
