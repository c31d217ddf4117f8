/*
 * Screen callbacks through which the presenter reports progress, the device, card results, the
 * outcome and countdown ticks; as a LifecycleMarker it also bounds the presenter's Rx
 * subscriptions.
 */
package com.privovio.identification.ui.register.read.factory

import app.resources.LifecycleMarker
import com.privovio.data.models.device.Device
import com.privovio.data.models.nfc.NfcTransferResult

interface NfcTypeInView : LifecycleMarker {
    fun setProgressVisible(visible:Boolean)
    fun showDevice(device: Device)
    fun showNfcInfo(nfcInfo: NfcTransferResult)
    fun hideLoading()
    fun showCardInvalid()
    fun showCardProvisioned()
    fun showAlreadyBound(nfcInfo: NfcTransferResult)
    fun onNfcInfoSaved(workerId: String, result: NfcTransferResult)
    fun showNfcReadError()
    fun showError(message: String)
    /**
     * Gets the seconds remaining, from countdownSeconds down to 0.
     */
    fun updateCountdown(countdown: Long?)
}
