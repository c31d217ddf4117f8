/*
 * Contract the presenter uses to refresh the form, offer an NFC transfer dialog and toggle
 * loading.
 */
package com.privovio.visitor.ui.add

import app.resources.LifecycleMarker
import com.privovio.data.models.nfc.NfcTransferResult

interface VisitorAddView: LifecycleMarker {
    fun updateAddVisitor(addVisitor: AddVisitorData)
    fun showNfcTransferDialog(result: NfcTransferResult)

    fun showLoading()
    fun hideLoading()
}
