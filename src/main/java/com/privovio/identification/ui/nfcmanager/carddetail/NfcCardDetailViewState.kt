/*
 * Holds the MvRx state of the NFC card detail screen: the card and user shown, one Async field per
 * request (info, user, log, user change, unassign, recover, delete), the collected log entries,
 * and loading and update flags. The secondary constructor builds the initial state from the
 * NfcCardArgs given to the screen, filling only the card and leaving every request Uninitialized.
 */
package com.privovio.identification.ui.nfcmanager.carddetail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.log.LogData
import com.privovio.data.models.log.LogSource
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcTransferResult
import app.args.NfcCardArgs

data class NfcCardDetailViewState(
    val nfcCardInfo: NfcCard? = null,
    val nfcUser: NfcTransferResult? = null,
    val nfcInfoRequest: Async<Pair<NfcTransferResult?, ArrayList<LogSource>>> = Uninitialized,
    val userRequest: Async<JsonResult<NfcTransferResult>> = Uninitialized,
    val logDataRequest: Async<JsonResult<LogData>> = Uninitialized,
    val userChangeRequest: Async<JsonResult<NfcTransferResult>> = Uninitialized,
    val cardUnassignRequest: Async<JsonResult<Void>> = Uninitialized,
    val cardRecoverRequest: Async<JsonResult<Void>> = Uninitialized,
    val cardDeleteRequest: Async<JsonResult<Void>> = Uninitialized,
    val logData: List<LogSource> = listOf(),
    val showLoading: Boolean = true,
    val update: Boolean = true,
) : MvRxState {

    constructor(args: NfcCardArgs) : this(nfcCardInfo = NfcCard().apply {
        note = args.note
        nfc_id = args.nfc_id
        // When args.token is null, the note is used as the token.
        token = args.token ?: args.note
        type = args.type
    })
}
