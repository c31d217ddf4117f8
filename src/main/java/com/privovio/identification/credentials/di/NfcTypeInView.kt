/*
 * Callbacks that NfcTypeInPresenter drives: transfer detail on create, pending state and end of
 * loading around submission, then result or error.
 */
package com.privovio.identification.credentials.di

import app.resources.LifecycleMarker
import com.privovio.data.models.nfc.NfcTransferResult

interface NfcTypeInView : LifecycleMarker {
    fun showError(message: String)
    fun showTransferResult(nfcResult: NfcTransferResult)
    fun showTransferDetail(nfcResult: NfcTransferResult)
    fun hideLoading()
    fun showPendingTransfer(it: NfcTransferResult)
}
