/*
 * Drives a screen that loads PPSK info for one Wi-Fi id, then polls for the device behind that
 * key. loadPPskInfo cancels pending polling, fetches the info, decrypts its key into state, and
 * five seconds after the fetch completes calls loadIotPPskDevice. That method retries every ten
 * seconds while the device is missing or incomplete, and stops once the info's expiry has passed.
 * The handler and disposable are shared state that stopPolling clears before each info load and
 * when the view model is cleared.
 */
package com.privovio.network.ui.wifi.iot.ppsk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.airbnb.mvrx.Uninitialized
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.helpers.ContentDecryptor
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.network.api.WifiVpnRepository
import com.privovio.network.di.NetworkComponent
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.exception.IotDeviceInfoIncompleteException
import io.reactivex.disposables.Disposable

class IotPPskViewModel(
    state: IotPPskViewState,
    val repository: WifiVpnRepository,
    val context: Context
) : BaseViewModel<IotPPskViewState>(state) {

    /**
     * All delayed fetches are posted here, so removeCallbacksAndMessages(null) drops every pending
     * one at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds only the latest device request and is overwritten on each poll.
     */
    private var disposable: Disposable? = null

    init {
        logStateChanges()
        loadPPskInfo(true)
    }

    private fun stopPolling() {
        handler.removeCallbacksAndMessages(null)
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }


    private fun loadIotPPskDevice() {
        withState { state ->
            if (state.iotPPskDeviceInfoRequest is com.airbnb.mvrx.Loading) return@withState
            val bean = state.iotPPskInfo
            // Expiry is in seconds, so 100 becomes 100000 ms; missing info gives 0, which ends
            // polling at the check below.
            val expiryTime = (bean?.expiry ?: 0L) * 1000
            timber.log.Timber.d("=loadIotPPskDevice==>${System.currentTimeMillis()}==>expiryTime=$expiryTime")
            // stop polling once the PPSK info has expired
            if (System.currentTimeMillis() > expiryTime) {
                // Returning without posting a retry is what ends the poll loop.
                return@withState
            }
            // A missing id or uniqueId is sent as an empty string rather than skipping the call.
            disposable = (repository.getIotPPskDevice(
                    wifiId = state.iotWiFiId ?: "",
                    keyId = bean?.uniqueId ?: ""
                ).map {
                    val data =
                        it.data ?: throw IotDeviceInfoIncompleteException()
                    // A device with neither name nor properties counts as incomplete, so it takes
                    // the same retry path as a missing one.
                    if (data.name.isNullOrEmpty() && data.properties == null) {
                        //info is empty
                        throw IotDeviceInfoIncompleteException()
                    }
                    setState { copy(iotPPskDeviceInfo = data) }
                    it
                }.doOnError {
                    // Only these two errors schedule another try; any other failure ends polling.
                    if (it is IotDeviceInfoIncompleteException
                        || (it is RetrofitResponseException && "E_U_NETWORK_IOT_DEVICE_NOT_FOUND" == it.code)
                    ) {
                        handler.postDelayed({
                            loadIotPPskDevice()
                        }, 10 * 1000)
                    }
                }).execute({ copy(iotPPskDeviceInfoRequest = it) })
        }
    }

    fun loadPPskInfo(showLoading: Boolean = false) {
        withState { state ->
            if (state.iotPPskInfoRequest is com.airbnb.mvrx.Loading) return@withState
            val id = state.iotWiFiId ?: return@withState
            // Stopping first keeps an old device poll from running against info that is about to
            // be replaced.
            setState { copy(showLoading = showLoading) }
            stopPolling()
            (repository.getIotPPskInfo(wifiId = id)
                    .map {
                        val data = it.data
                        if (data != null) {
                            //decrypt psk
                            data.key = ContentDecryptor.decrypt(context, data.key)
                            // Resetting the device request to Uninitialized lets the Loading guard
                            // in loadIotPPskDevice pass, and flipping update always yields a
                            // changed state.
                            setState {
                                copy(
                                    showLoading = false,
                                    iotPPskInfo = data,
                                    iotPPskDeviceInfoRequest = Uninitialized,
                                    update = !update
                                )
                            }
                        }
                        // doOnComplete does not run on error, so a failed info fetch starts no
                        // device polling.
                        it
                    }.doOnComplete {
                        //load device info after 5 sec
                        handler.postDelayed({
                            loadIotPPskDevice()
                        }, 5 * 1000)
                    }).execute({
                    // The spinner stays as requested while Loading and is cleared on Success or
                    // Fail.
                    copy(
                        iotPPskInfoRequest = it,
                        showLoading = if (it is com.airbnb.mvrx.Loading) this.showLoading else false
                    )
                })
        }
    }

    fun reload() {
        loadPPskInfo(true)
    }

    override fun onCleared() {
        // Cancels queued fetches and the device subscription so no callback runs after clearing.
        stopPolling()
        super.onCleared()
    }

    companion object : DaggerMvRxViewModelFactory<IotPPskViewModel, IotPPskViewState>(
        IotPPskViewModel::class.java,
        { (NetworkComponentProvider.getComponent(it) as NetworkComponent).viewModels }
    )

}
