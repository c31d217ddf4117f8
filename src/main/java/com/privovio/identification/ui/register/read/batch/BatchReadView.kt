/*
 * Declares the screen callbacks for a batch NFC card read: device display, busy state, countdown,
 * loading, upload count and per-card outcomes. It extends LifecycleMarker so the presenter can
 * bind its Rx streams to it.
 */
package com.privovio.identification.ui.register.read.batch

import app.resources.LifecycleMarker
import com.privovio.data.models.device.Device
import com.privovio.data.models.nfc.NfcTransferResult

interface BatchReadView : LifecycleMarker {
    fun showDevice(device: Device)
    fun setBusy(busy: Boolean)
    fun showCountdown(seconds: Long?)
    fun showAlreadyProvisioned()
    fun showLoading()
    fun hideLoading()
    fun showUploadedCount(total: Int)
    fun showInvalidCard()
    fun showSuccess()
    fun showNoResult()
    fun showResult(result: NfcTransferResult)
}
