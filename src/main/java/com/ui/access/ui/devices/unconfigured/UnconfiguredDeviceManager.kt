/*
 * Loads unconfigured devices from AccessRepository and sends each result or error to every
 * registered listener. A loading flag allows one fetch at a time, and a call made during a fetch
 * gets onBusy instead. Removing a device reports onDeviceRemoved whether the request succeeds or
 * fails. The lateinit dependencies must be set before fetch or removeDevice runs, and release ends
 * the pending fetch and drops all listeners.
 */
package com.ui.access.ui.devices.unconfigured

import com.ui.access.R
import com.ui.access.api.AccessRepository
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.urpc.UrpcClient
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.UnConfigureDevice
import app.core.base.rx.SchedulerTransformer
import io.reactivex.disposables.Disposable

class UnconfiguredDeviceManager {

    interface UnconfiguredDeviceListener {

        fun onBusy()

        fun onDevicesLoaded(result: JsonResult<List<UnConfigureDevice>>)

        fun onError(error: Throwable)

        fun onDeviceRemoved(id: String)

    }

    lateinit var urpcClient: UrpcClient

    lateinit var accessRepository: AccessRepository

    lateinit var appToast: ErrorToaster

    /**
     * Set when the fetch is subscribed and cleared in doFinally.
     */
    private var loading = false

    private var disposable: Disposable? = null


    private val callbacks: MutableList<UnconfiguredDeviceListener> = mutableListOf()

    private var lastRequestTime: Long = 0

    fun addCallback(callback: UnconfiguredDeviceListener) {
        // Duplicates are ignored, so each listener hears each event once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    private fun canFetch(): Boolean = !loading

    fun fetch() {
        if (canFetch()) {
            disposable = accessRepository.getUnConfiguredDevices()
                .compose(ResultTransformer())
                .doOnSubscribe {
                    lastRequestTime = System.currentTimeMillis()
                    loading = true
                }
                .doFinally {
                    // doFinally also runs when release disposes the fetch, so a cancelled request
                    // does not leave fetching blocked.
                    loading = false
                }.subscribe({ json ->
                    callbacks.forEach { cb -> cb.onDevicesLoaded(json) }
                }, { throwable ->
                    callbacks.forEach { cb -> cb.onError(throwable) }
                })
        } else {
            // All listeners get onBusy, not just the caller.
            callbacks.forEach(UnconfiguredDeviceListener::onBusy)
        }
    }

    fun release() {
        // Only the latest fetch is held here; removeDevice subscriptions are not stored.
        disposable?.dispose()
        callbacks.clear()
    }


    fun removeDevice(unique_id: String, agent_id: String) {
        // This calls locateDevice with both ids, and listeners then treat the device as removed.
        accessRepository.locateDevice(unique_id, agent_id)
            .compose(SchedulerTransformer())
            .subscribe({
                callbacks.forEach { cb ->
                    cb.onDeviceRemoved(unique_id)
                }
            }, {
                // On error a toast is shown, but the removal is still reported, so listeners drop
                // the row either way.
                appToast.showResToast(R.string.uum_agent_error_tip)
                callbacks.forEach { cb ->
                    cb.onDeviceRemoved(unique_id)
                }
            })
    }

}
